/*
 * Builds a lookup from numeric message ids to classes and to the names of the public fields that
 * declare them. Each public static TypeEntry field pairs an id with a class or with null; when the
 * class is first initialized, the static block reads every public field by reflection and fills
 * idToName and idToType, putting FallbackType.class in place of a null class. classForId then
 * answers lookups from idToType. Where two fields share an id, an entry with a real class keeps
 * its slot against one with null, and otherwise the field visited later wins, so results for those
 * ids depend on reflection order.
 */
package net.welnezo;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * Declared abstract and holding only static members, so it is used through the class itself and
 * never needs an instance.
 */
public abstract class MessageTypes {

    /**
     * Id 0 has no class, so the static block stores FallbackType.class under key 0 and
     * classForId(0) returns that rather than null.
     */
    public static final TypeEntry type0 = new TypeEntry(0, null);
    public static final TypeEntry type1000 = new TypeEntry(1000, Message1000.class);
    public static final TypeEntry type1001 = new TypeEntry(1001, Message1001.class);
    public static final TypeEntry type1002 = new TypeEntry(1002, null);
    public static final TypeEntry type1006 = new TypeEntry(1006, Message1006.class);
    public static final TypeEntry type1007 = new TypeEntry(1007, Message1007.class);
    public static final TypeEntry type1008 = new TypeEntry(1008, Record1008.class);
    public static final TypeEntry type1009 = new TypeEntry(1009, Record1009.class);
    public static final TypeEntry type1010 = new TypeEntry(1010, Message1010.class);
    public static final TypeEntry type1011 = new TypeEntry(1011, Message1011.class);
    public static final TypeEntry type1015 = new TypeEntry(1015, null);
    public static final TypeEntry type1016 = new TypeEntry(1016, Record1016.class);
    public static final TypeEntry type1018 = new TypeEntry(1018, null);
    public static final TypeEntry type1019 = new TypeEntry(1019, null);
    public static final TypeEntry type1020 = new TypeEntry(1020, null);
    public static final TypeEntry type1021 = new TypeEntry(1021, null);
    public static final TypeEntry type1022 = new TypeEntry(1022, null);
    public static final TypeEntry type1023 = new TypeEntry(1023, null);
    public static final TypeEntry type1024 = new TypeEntry(1024, null);
    public static final TypeEntry type1025 = new TypeEntry(1025, null);
    public static final TypeEntry type1026 = new TypeEntry(1026, null);
    public static final TypeEntry type1030 = new TypeEntry(1030, null);
    public static final TypeEntry type1031 = new TypeEntry(1031, null);
    public static final TypeEntry type1032 = new TypeEntry(1032, null);
    public static final TypeEntry type1033 = new TypeEntry(1033, Message1033.class);
    public static final TypeEntry type1034 = new TypeEntry(1034, Message1034.class);
    public static final TypeEntry type1035 = new TypeEntry(1035, Record1035.class);
    public static final TypeEntry type1036 = new TypeEntry(1036, Record1036.class);
    public static final TypeEntry type1040 = new TypeEntry(1040, null);
    public static final TypeEntry type1041 = new TypeEntry(1041, null);
    public static final TypeEntry type1042 = new TypeEntry(1042, null);
    public static final TypeEntry type1044 = new TypeEntry(1044, null);
    public static final TypeEntry type2000 = new TypeEntry(2000, Record2000.class);
    public static final TypeEntry type2005 = new TypeEntry(2005, Record2005.class);
    public static final TypeEntry type2019 = new TypeEntry(2019, null);
    public static final TypeEntry type2020 = new TypeEntry(2020, Message2020.class);
    public static final TypeEntry type2021 = new TypeEntry(2021, null);
    public static final TypeEntry type2022 = new TypeEntry(2022, Message2022.class);
    public static final TypeEntry type2023 = new TypeEntry(2023, Message2023.class);
    public static final TypeEntry type2025 = new TypeEntry(2025, null);
    public static final TypeEntry type2032 = new TypeEntry(2032, Message2032.class);
    /**
     * Null class sharing id 3009 with type3009b: if this field is visited after type3009b, the
     * null-type check in the static block finds Record3009 already stored and skips it; if visited
     * before, its FallbackType entry is overwritten, so idToType ends with Record3009 either way.
     */
    public static final TypeEntry type3009 = new TypeEntry(3009, null);
    /**
     * Shares id 3009 with type3009. Only one name and one class survive under that key, and this
     * entry wins whichever field the static block visits last.
     */
    public static final TypeEntry type3009b = new TypeEntry(3009, Record3009.class);
    public static final TypeEntry type3011 = new TypeEntry(3011, Record3011.class);
    public static final TypeEntry type3024 = new TypeEntry(3024, null);
    public static final TypeEntry type3031 = new TypeEntry(3031, null);
    public static final TypeEntry type3998 = new TypeEntry(3998, Record3998.class);
    public static final TypeEntry type3999 = new TypeEntry(3999, Message3999.class);
    public static final TypeEntry type4000 = new TypeEntry(4000, Message4000.class);
    public static final TypeEntry type4001 = new TypeEntry(4001, Message4001.class);
    public static final TypeEntry type4002 = new TypeEntry(4002, null);
    public static final TypeEntry type4003 = new TypeEntry(4003, Record4003.class);
    public static final TypeEntry type4004 = new TypeEntry(4004, null);
    public static final TypeEntry type4005 = new TypeEntry(4005, null);
    public static final TypeEntry type4006 = new TypeEntry(4006, Message4006.class);
    public static final TypeEntry type4007 = new TypeEntry(4007, null);
    public static final TypeEntry type4008 = new TypeEntry(4008, Message4008.class);
    public static final TypeEntry type4009 = new TypeEntry(4009, null);
    public static final TypeEntry type4010 = new TypeEntry(4010, Message4010.class);
    public static final TypeEntry type4011 = new TypeEntry(4011, null);
    public static final TypeEntry type4012 = new TypeEntry(4012, Record4012.class);
    public static final TypeEntry type4014 = new TypeEntry(4014, Record4014.class);
    public static final TypeEntry type4015 = new TypeEntry(4015, Record4015.class);
    public static final TypeEntry type4023 = new TypeEntry(4023, Record4023.class);
    public static final TypeEntry type4024 = new TypeEntry(4024, null);
    public static final TypeEntry type4026 = new TypeEntry(4026, Message4026.class);
    public static final TypeEntry type4033 = new TypeEntry(4033, null);
    public static final TypeEntry type4035 = new TypeEntry(4035, Message4035.class);
    public static final TypeEntry type4040 = new TypeEntry(4040, null);
    public static final TypeEntry type4041 = new TypeEntry(4041, Message4041.class);
    public static final TypeEntry type4044 = new TypeEntry(4044, Message4044.class);
    public static final TypeEntry type4045 = new TypeEntry(4045, Message4045.class);
    public static final TypeEntry type4046 = new TypeEntry(4046, null);
    public static final TypeEntry type4048 = new TypeEntry(4048, null);
    public static final TypeEntry type4049 = new TypeEntry(4049, null);
    public static final TypeEntry type4050 = new TypeEntry(4050, null);
    public static final TypeEntry type4051 = new TypeEntry(4051, Message4051.class);
    public static final TypeEntry type4055 = new TypeEntry(4055, Message4055.class);
    public static final TypeEntry type4056 = new TypeEntry(4056, null);
    public static final TypeEntry type4057 = new TypeEntry(4057, Record4057.class);
    public static final TypeEntry type4058 = new TypeEntry(4058, Record4058.class);
    public static final TypeEntry type4063 = new TypeEntry(4063, Record4063.class);
    public static final TypeEntry type4066 = new TypeEntry(4066, null);
    public static final TypeEntry type4067 = new TypeEntry(4067, null);
    public static final TypeEntry type4071 = new TypeEntry(4071, null);
    public static final TypeEntry type4074 = new TypeEntry(4074, null);
    public static final TypeEntry type4075 = new TypeEntry(4075, null);
    public static final TypeEntry type4078 = new TypeEntry(4078, Message4078.class);
    public static final TypeEntry type4080 = new TypeEntry(4080, Message4080.class);
    public static final TypeEntry type4082 = new TypeEntry(4082, Record4082.class);
    public static final TypeEntry type4083 = new TypeEntry(4083, Record4083.class);
    public static final TypeEntry type4085 = new TypeEntry(4085, Record4085.class);
    public static final TypeEntry type4086 = new TypeEntry(4086, null);
    public static final TypeEntry type4087 = new TypeEntry(4087, null);
    public static final TypeEntry type4088 = new TypeEntry(4088, null);
    public static final TypeEntry type4090 = new TypeEntry(4090, null);
    public static final TypeEntry type4091 = new TypeEntry(4091, Message4091.class);
    public static final TypeEntry type4100 = new TypeEntry(4100, Message4100.class);
    public static final TypeEntry type4101 = new TypeEntry(4101, Record4101.class);
    public static final TypeEntry type4102 = new TypeEntry(4102, Message4102.class);
    public static final TypeEntry type4103 = new TypeEntry(4103, Message4103.class);
    public static final TypeEntry type4109 = new TypeEntry(4109, null);
    public static final TypeEntry type4110 = new TypeEntry(4110, null);
    public static final TypeEntry type4111 = new TypeEntry(4111, null);
    public static final TypeEntry type4112 = new TypeEntry(4112, null);
    public static final TypeEntry type4113 = new TypeEntry(4113, Record4113.class);
    public static final TypeEntry type4114 = new TypeEntry(4114, null);
    public static final TypeEntry type4115 = new TypeEntry(4115, null);
    public static final TypeEntry type4116 = new TypeEntry(4116, Record4116.class);

    /**
     * Declaration position has no effect on lookups, since keys are ids; only fields sharing an id
     * are sensitive to the order the static block visits them.
     */
    public static final TypeEntry type4081 = new TypeEntry(4081, Message4081.class);
    public static final TypeEntry type4117 = new TypeEntry(4117, null);

    public static final TypeEntry type5001 = new TypeEntry(5001, null);

    public static final TypeEntry type6000 = new TypeEntry(6000, null);
    public static final TypeEntry type6001 = new TypeEntry(6001, Record6001.class);
    /**
     * Both type6001 and type6002 carry Record6001.class, so two ids resolve to the same class and
     * a class alone cannot be mapped back to a single id.
     */
    public static final TypeEntry type6002 = new TypeEntry(6002, Record6001.class);

    public static final TypeEntry type10001 = new TypeEntry(10001, null);
    public static final TypeEntry type10002 = new TypeEntry(10002, null);

    public static final TypeEntry type12000 = new TypeEntry(12000, Message12000.class);
    public static final TypeEntry type12001 = new TypeEntry(12001, Message12001.class);
    public static final TypeEntry type12004 = new TypeEntry(12004, null);
    public static final TypeEntry type12005 = new TypeEntry(12005, null);
    public static final TypeEntry type5000 = new TypeEntry(5000, Message5000.class);
    public static final TypeEntry type5002 = new TypeEntry(5002, Message5002.class);
    public static final TypeEntry type5003 = new TypeEntry(5003, Message5003.class);
    public static final TypeEntry type1017 = new TypeEntry(1017, Message1017.class);
    public static final TypeEntry type12011 = new TypeEntry(12011, Message12011.class);

    public static final TypeEntry type61764 = new TypeEntry(61764, Record61764.class);
    public static final TypeEntry type61735 = new TypeEntry(61735, Record61735.class);
    public static final TypeEntry type61757 = new TypeEntry(61757, Record61757.class);
    public static final TypeEntry type61733 = new TypeEntry(61733, Record61733.class);
    public static final TypeEntry type61736 = new TypeEntry(61736, Record61736.class);
    public static final TypeEntry type61762 = new TypeEntry(61762, Record61762.class);
    public static final TypeEntry type61745 = new TypeEntry(61745, Record61745.class);
    public static final TypeEntry type61739 = new TypeEntry(61739, Message61739.class);
    public static final TypeEntry type61738 = new TypeEntry(61738, Message61738.class);
    public static final TypeEntry type61756 = new TypeEntry(61756, Message61756.class);
    public static final TypeEntry type11003 = new TypeEntry(11003, Record11003.class);
    public static final TypeEntry type61765 = new TypeEntry(61765, Message61765.class);
    public static final TypeEntry type61749 = new TypeEntry(61749, Message61749.class);
    public static final TypeEntry type61740 = new TypeEntry(61740, Message61740.class);
    public static final TypeEntry type61746 = new TypeEntry(61746, Record61746.class);
    public static final TypeEntry type61741 = new TypeEntry(61741, Record61741.class);
    public static final TypeEntry type61760 = new TypeEntry(61760, Record61760.class);
    public static final TypeEntry type61742 = new TypeEntry(61742, Record61742.class);
    public static final TypeEntry type61743 = new TypeEntry(61743, Record61743.class);
    public static final TypeEntry type61744 = new TypeEntry(61744, Record61744.class);
    public static final TypeEntry type61761 = new TypeEntry(61761, Record61761.class);
    public static final TypeEntry type12052 = new TypeEntry(12052, Message12052.class);
    /**
     * Same id and both null: the first visited stores FallbackType, the second sees FallbackType,
     * passes the check and overwrites, so idToName for 1052 holds whichever of type1052a or
     * type1052b is visited later.
     */
    public static final TypeEntry type1052a = new TypeEntry(1052, null);
    public static final TypeEntry type1052b = new TypeEntry(1052, null);
    public static final TypeEntry type1054 = new TypeEntry(1054, null);
    public static final TypeEntry type1055 = new TypeEntry(1055, null);
    public static final TypeEntry type1056 = new TypeEntry(1056, Message1056.class);
    public static final TypeEntry type1058 = new TypeEntry(1058, null);
    public static final TypeEntry type1059 = new TypeEntry(1059, null);
    public static final TypeEntry type1062 = new TypeEntry(1062, null);
    public static final TypeEntry type1063 = new TypeEntry(1063, null);
    public static final TypeEntry type1064 = new TypeEntry(1064, null);

    /**
     * Boxed Integer id to field name (String); raw type, so callers must cast values. Filled once
     * by the static block.
     */
    public static HashMap idToName;
    /**
     * Boxed Integer id to Class, with FallbackType.class for ids declared with a null class; read
     * by classForId.
     */
    public static HashMap idToType;

    /**
     * Autoboxes id to match the Integer keys. Returns the registered class, FallbackType.class for
     * ids declared with null (classForId(1002)), and null for ids no field declares
     * (classForId(1003)).
     */
    public static Class classForId(int id) {
        return (Class) idToType.get(id);
    }

    /**
     * Pairs a numeric id with a class or null; the maps copy id and type once during class
     * initialization, so assigning these public fields afterwards does not change what classForId
     * returns.
     */
    public static class TypeEntry {

        public int id;
        public Class type;

        /**
         * Stores both values as given; a null type is accepted here and resolved to FallbackType
         * only by the static block.
         */
        public TypeEntry(int id, Class type) {
            this.id = id;
            this.type = type;
        }
    }

    // Indexes every public TypeEntry field by its id, using the field name and its class
    static {
        // This block must stay textually after all the TypeEntry field declarations: static
        // initializers run in source order, so placed earlier it would read null from those fields
        // and index nothing.
        idToName = new HashMap();
        idToType = new HashMap();
        try {
            // Returns every public field, including idToName and idToType themselves, which match
            // neither branch below; the reflection API does not specify the array's order, which
            // is what the duplicate-id outcomes depend on.
            Field[] fields = MessageTypes.class.getFields();

            for (int i = 0; i < fields.length; i++) {
                // A null receiver works because every public field here is static.
                Object obj = fields[i].get(null);
                // An Integer-valued public field, or an int field, which Field.get returns boxed,
                // would be named under its own value.
                if (obj instanceof Integer) {
                    idToName.put((Integer) obj, fields[i].getName());
                }
                if (obj instanceof TypeEntry) {
                    TypeEntry t = (TypeEntry) obj;
                    Class type = t.type;
                    // Boxed to Integer so puts use the same key type that classForId looks up.
                    Integer id = t.id;
                    if (type == null) {
                        // An entry with no class never replaces an earlier entry that has one.
                        if (idToType.get(id) != null && idToType.get(id) != FallbackType.class) {
                            // Skipping bypasses both puts, so idToName also keeps the earlier
                            // field's name for this id.
                            continue;
                        }
                        // Marks an id as known but classless, letting classForId tell it apart
                        // from an undeclared id, which yields null.
                        type = FallbackType.class;
                    }
                    // Otherwise a repeated id overwrites the earlier put, so the later field in
                    // getFields order wins both maps.
                    idToName.put(id, fields[i].getName());
                    idToType.put(id, type);
                }
            }
        } catch (IllegalAccessException ex) {
            // Thrown from a static initializer, this surfaces as ExceptionInInitializerError and
            // later uses of the class fail with NoClassDefFoundError; the exception carries only
            // this message, not ex.
            throw new RuntimeException("Failed to initialize records types");
        }
    }

}
