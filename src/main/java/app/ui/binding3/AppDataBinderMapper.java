/*
 * Gives the data-binding library this module's lookups: BR ids to names, layout tags to layout
 * ids, and views to bindings. Binding creation yields no binding here; it only checks that layouts
 * listed in viewTagRequirements come with a tagged view. collectDependencies points the library on
 * to the base-adapters mapper for everything else.
 */
package app.ui.binding3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

	public static final SparseIntArray viewTagRequirements = new SparseIntArray(0);

	@Override
	public List<DataBinderMapper> collectDependencies() {
		ArrayList<DataBinderMapper> dependencies = new ArrayList<>(1);
		dependencies.add(new DataBinderMapperImpl());
		return dependencies;
	}

	@Override
	public String convertBrIdToString(int id) {
		// SparseArray.get returns null for absent ids, so only 0 maps to a name, "_all".
		return BrIds.names.get(id);
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		// SparseIntArray.get gives 0 for absent layouts, so only layouts with a positive entry
		// demand a tag.
		if(viewTagRequirements.get(layoutId) > 0 && view.getTag() == null)
			throw new RuntimeException("view must have a tag");
		return null;
	}

	@Override
	public int getLayoutId(String tag) {
		if(tag == null)
			return 0;
		Integer id = LayoutIds.layoutIds.get(tag);
		return id == null ? 0 : id;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
		// Null or empty arrays return null before views[0] is read; only the first view's tag is
		// checked.
		if(views == null || views.length == 0)
			return null;
		if(viewTagRequirements.get(layoutId) > 0 && views[0].getTag() == null)
			throw new RuntimeException("view must have a tag");
		return null;
	}

	public static class BrIds {

		public static final SparseArray<String> names = new SparseArray<>(1);

		static {
			names.put(0, "_all");
		}
	}

	public static class LayoutIds {

		public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
	}
}
