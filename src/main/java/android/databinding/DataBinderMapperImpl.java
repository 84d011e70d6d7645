/*
 * Registers the app's mapper, so that inflating a layout through DataBindingUtil can find the
 * app's binding classes.
 */
package android.databinding;

/**
 * The mapper that DataBindingUtil creates in its static initialiser, as the data binding compiler
 * would generate it: it merges the app's mapper (and, through it, the library mappers).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.app.morfun.DataBinderMapperImpl());
    }
}
