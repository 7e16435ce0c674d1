package adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvinex.creator.maker.dalvolia.app.R;
import com.alvinex.creator.maker.dalvolia.app.viewmodel.HomeViewModel;

/**
 * The app's binding adapters for the home screen's bottom tabs: the selected tab is drawn black,
 * the other light gray.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /**
     * The home tab's icon follows the feed layout (isList, the view model's isContentLoaded: list or
     * grid); every tab icon takes the colour of its selection state.
     */
    public static void setTabIcon(ImageView view, Boolean isList, boolean selected, HomeViewModel.TAB tab) {
        if (tab == HomeViewModel.TAB.HOME) {
            view.setImageResource(Boolean.TRUE.equals(isList) ? R.drawable.ic_view_list_set : R.drawable.ic_view_grid_set);
        }
        Drawable icon = view.getDrawable();
        if (icon != null) {
            icon.setTint(ContextCompat.getColor(view.getContext(), selected ? R.color.black_q : R.color.light_gray_q));
        }
    }

    public static void setTabSelected(TextView view, boolean selected) {
        view.setTextColor(ContextCompat.getColor(view.getContext(), selected ? R.color.black_q : R.color.light_gray_q));
    }
}
