/*
 * Stand-in for androidx.databinding.DataBinderMapperImpl, the merged mapper the data-binding compiler generates per app
 * (DataBindingUtil looks it up by this name; the compiler is not served). Like the generated one it extends
 * MergedDataBinderMapper and adds the app's mapper, apps.driefcasefordoctors.com.DataBinderMapperImpl, which in turn
 * names the library mapper of databinding-adapters in collectDependencies().
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new apps.driefcasefordoctors.com.DataBinderMapperImpl());
    }
}
