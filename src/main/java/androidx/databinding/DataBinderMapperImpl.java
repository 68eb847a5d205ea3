package androidx.databinding;

/**
 * The app-wide mapper that the data-binding compiler normally generates and DataBindingUtil
 * creates. It registers the app's own mapper; MergedDataBinderMapper then adds the mappers that
 * one names in collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.altaza.chatpliao.DataBinderMapperImpl());
    }
}
