/*
 * Declares memberless, package-private abstract subclasses of RecordBase, each named by a number.
 * Being abstract, none can be instantiated, so an object of one of these types can only be an
 * instance of a concrete subclass declared inside this package. Being package-private, they cannot
 * be named outside net.welnezo, where such objects are seen only as RecordBase or MessageBase.
 */
package net.welnezo;

/*
 * The record types MessageTypes registers by id.
 */

abstract class Record1008 extends RecordBase {
}

abstract class Record1009 extends RecordBase {
}

abstract class Record1016 extends RecordBase {
}

abstract class Record1035 extends RecordBase {
}

abstract class Record1036 extends RecordBase {
}

abstract class Record11003 extends RecordBase {
}

abstract class Record2000 extends RecordBase {
}

abstract class Record2005 extends RecordBase {
}

abstract class Record3009 extends RecordBase {
}

abstract class Record3011 extends RecordBase {
}

abstract class Record3998 extends RecordBase {
}

abstract class Record4003 extends RecordBase {
}

abstract class Record4012 extends RecordBase {
}

abstract class Record4014 extends RecordBase {
}

abstract class Record4015 extends RecordBase {
}

abstract class Record4023 extends RecordBase {
}

abstract class Record4057 extends RecordBase {
}

abstract class Record4058 extends RecordBase {
}

abstract class Record4063 extends RecordBase {
}

abstract class Record4082 extends RecordBase {
}

abstract class Record4083 extends RecordBase {
}

abstract class Record4085 extends RecordBase {
}

abstract class Record4101 extends RecordBase {
}

abstract class Record4113 extends RecordBase {
}

abstract class Record4116 extends RecordBase {
}

abstract class Record6001 extends RecordBase {
}

abstract class Record61733 extends RecordBase {
}

abstract class Record61735 extends RecordBase {
}

abstract class Record61736 extends RecordBase {
}

abstract class Record61741 extends RecordBase {
}

abstract class Record61742 extends RecordBase {
}

abstract class Record61743 extends RecordBase {
}

abstract class Record61744 extends RecordBase {
}

abstract class Record61745 extends RecordBase {
}

abstract class Record61746 extends RecordBase {
}

abstract class Record61757 extends RecordBase {
}

abstract class Record61760 extends RecordBase {
}

abstract class Record61761 extends RecordBase {
}

abstract class Record61762 extends RecordBase {
}

abstract class Record61764 extends RecordBase {
}
