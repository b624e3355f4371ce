package androidx.databinding;

/** Mapper DataBindingUtil creates: merges the app's mapper (and, through it, its dependencies). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new norsaria.companyuser.mobileapp.DataBinderMapperImpl());
    }
}
