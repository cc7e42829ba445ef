package databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmenia.app.R;

/** Maps the dashboard's layouts to their bindings. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.home) return new HomeBinding(component, view);
        if (layoutId == R.layout.home_empty) return new HomeEmptyBinding(component, view);
        if (layoutId == R.layout.home_driver) return new HomeDriverBinding(component, view);
        if (layoutId == R.layout.home_inspections) return new HomeInspectionsBinding(component, view);
        if (layoutId == R.layout.home_fab) return new HomeFabBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
