package androidx.databinding;

/** The mapper DataBindingUtil loads by this name; it hands on to the app's own mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.file.manager.file.organizer.file.explorer.manage.files.DataBinderMapperImpl());
    }
}
