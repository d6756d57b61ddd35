/*
 * Registers the app's mapper as the only mapper this merged mapper consults for layouts and
 * variable names.
 */
package androidx.databinding;

/**
 * Written by hand in place of the data binding compiler: DataBindingUtil creates this class and
 * finds the app's layouts through the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ir.fenvomex.ussdbox.DataBinderMapperImpl());
  }
}
