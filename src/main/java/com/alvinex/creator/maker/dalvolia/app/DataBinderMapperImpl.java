/*
 * Maps the app's layout resources to the binding classes built for them, for use by the data
 * binding framework. getLayoutId turns a root view's tag string into a layout resource id through
 * LayoutTagMap. getDataBinder turns a layout resource id into an index from 1 to 20 through
 * layoutIds, checks the view's tag against the expected "layout/<name>_0" string and constructs
 * the binding class paired with that index. collectDependencies adds the base adapters library
 * mapper so its layouts resolve too, and convertBrIdToString names bindable ids through BrNames.
 * All lookup tables are static, filled once in static initializers and only read afterwards.
 */
package com.alvinex.creator.maker.dalvolia.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.PreviewImageItemBinding;
import app.databinding.UnsplashItemBinding2;
import app.databinding.TagItemBindingImpl;
import app.databinding.TextDeleteBindingImpl;
import app.databinding.TitleViewBindingImpl;
import app.databinding.HomeBinding2;
import app.databinding.FontResourceListItemBinding;
import app.databinding.ActivityNotificationContentBinding;
import app.databinding.ActivitySettingBinding;
import app.databinding.GraphicListItemBinding;
import app.databinding.LoadMoreProgressItemBinding;
import app.databinding.SearchScreenBinding;
import app.databinding.ImageItemBinding;
import app.databinding.WebPageBinding;
import app.databinding.TagItemBinding2;
import app.databinding.ContentItemBinding2;
import app.databinding.CardItemBinding;
import app.databinding.ColorItemBinding;
import app.databinding.InstaItemBinding;
import app.databinding.TagDetailCardBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The same 20 layouts appear in three places: LayoutTagMap, layoutIds and the switch in
 * getDataBinder. A layout added to only some of them makes getDataBinder return null for it or
 * throw on its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Layout resource id -> internal binding index used by getDataBinder
    public static final SparseIntArray layoutIds = new SparseIntArray(20);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The list is sized for its single entry, the library mapper added on the next line.
        ArrayList arrayList = new ArrayList(1);
        // A new library mapper instance is created on each call, and this is the only dependency
        // this mapper reports.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final int getLayoutId(String str) {
        // A null tag gets the same answer as an unknown one. 0 is never a valid resource id, so
        // callers can read 0 as "not found".
        if (str == null) {
            return 0;
        }
        // Lookup needs an exact key match. "layout/activity_setting_0" gives
        // R.layout.activity_setting, while "layout/activity_setting_1" or "activity_setting" gives
        // 0.
        Integer num = LayoutTagMap.layoutIdsByTag.get(str);
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    /**
     * Nested holder class. Its static block runs when layoutIdsByTag is first accessed, so the map
     * is filled on the first getLayoutId call and not when the outer class loads.
     */
    public static final class LayoutTagMap {
        public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(20);

        static {
            HashMap<String, Integer> hashMap = layoutIdsByTag;
            // Keys use the same "layout/<name>_0" form that getDataBinder compares view tags
            // against, so both methods accept exactly the same tags.
            hashMap.put("layout/activity_main_0", Integer.valueOf(R.layout.activity_main));
            hashMap.put("layout/activity_notification_content_0", Integer.valueOf(R.layout.activity_notification_content));
            hashMap.put("layout/activity_setting_0", Integer.valueOf(R.layout.activity_setting));
            hashMap.put("layout/activity_un_splash_0", Integer.valueOf(R.layout.activity_un_splash));
            hashMap.put("layout/activity_web_view_0", Integer.valueOf(R.layout.activity_web_view));
            hashMap.put("layout/background_list_item_0", Integer.valueOf(R.layout.background_list_item));
            hashMap.put("layout/background_resource_list_item_0", Integer.valueOf(R.layout.background_resource_list_item));
            hashMap.put("layout/canvas_list_item_0", Integer.valueOf(R.layout.canvas_list_item));
            hashMap.put("layout/content_list_item_0", Integer.valueOf(R.layout.content_list_item));
            hashMap.put("layout/content_list_tag_item_0", Integer.valueOf(R.layout.content_list_tag_item));
            hashMap.put("layout/control_list_item_0", Integer.valueOf(R.layout.control_list_item));
            hashMap.put("layout/font_category_list_item_0", Integer.valueOf(R.layout.font_category_list_item));
            hashMap.put("layout/font_resource_list_item_0", Integer.valueOf(R.layout.font_resource_list_item));
            hashMap.put("layout/graphic_list_item_0", Integer.valueOf(R.layout.graphic_list_item));
            hashMap.put("layout/load_more_progress_item_0", Integer.valueOf(R.layout.load_more_progress_item));
            hashMap.put("layout/photo_grid_item_0", Integer.valueOf(R.layout.photo_grid_item));
            hashMap.put("layout/photo_list_item_0", Integer.valueOf(R.layout.photo_list_item));
            hashMap.put("layout/saved_list_item_0", Integer.valueOf(R.layout.saved_list_item));
            hashMap.put("layout/tag_detail_list_item_0", Integer.valueOf(R.layout.tag_detail_list_item));
            hashMap.put("layout/unsplash_list_item_0", Integer.valueOf(R.layout.unsplash_list_item));
        }
    }

    static {
        // Indexes run 1 to 20 in the order of the layout names and serve as the case labels in
        // getDataBinder. None of them is 0, because SparseIntArray.get returns 0 for a missing
        // key, which getDataBinder reads as "not handled".
        layoutIds.put(R.layout.activity_main, 1);
        layoutIds.put(R.layout.activity_notification_content, 2);
        layoutIds.put(R.layout.activity_setting, 3);
        layoutIds.put(R.layout.activity_un_splash, 4);
        layoutIds.put(R.layout.activity_web_view, 5);
        layoutIds.put(R.layout.background_list_item, 6);
        layoutIds.put(R.layout.background_resource_list_item, 7);
        layoutIds.put(R.layout.canvas_list_item, 8);
        layoutIds.put(R.layout.content_list_item, 9);
        layoutIds.put(R.layout.content_list_tag_item, 10);
        layoutIds.put(R.layout.control_list_item, 11);
        layoutIds.put(R.layout.font_category_list_item, 12);
        layoutIds.put(R.layout.font_resource_list_item, 13);
        layoutIds.put(R.layout.graphic_list_item, 14);
        layoutIds.put(R.layout.load_more_progress_item, 15);
        layoutIds.put(R.layout.photo_grid_item, 16);
        layoutIds.put(R.layout.photo_list_item, 17);
        layoutIds.put(R.layout.saved_list_item, 18);
        layoutIds.put(R.layout.tag_detail_list_item, 19);
        layoutIds.put(R.layout.unsplash_list_item, 20);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // If the layout is absent from layoutIds, i2 is 0 and the method returns null without
        // looking at the view. The layout is then treated as not handled here, rather than as an
        // error.
        int i2 = layoutIds.get(i);
        if (i2 <= 0) {
            return null;
        }
        // Past this point the layout is known to be handled here, so a missing tag means the view
        // was not inflated from a tagged layout. That case is an error, thrown in the else branch.
        Object tag = view.getTag();
        if (tag != null) {
            // Each case accepts exactly one tag string. For example, i = R.layout.photo_grid_item
            // looks up index 16, the tag "layout/photo_grid_item_0" matches, and an
            // ImageItemBinding is built. Any other tag, such as "layout/photo_list_item_0", throws
            // an IllegalArgumentException that names the tag it received.
            switch (i2) {
                // This switch is the only place that pairs each layout with its binding class. The
                // class names do not follow the layout names: activity_main builds HomeBinding2,
                // and activity_un_splash builds SearchScreenBinding.
                case 1:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new HomeBinding2(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_notification_content_0".equals(tag)) {
                        return new ActivityNotificationContentBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_notification_content is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new ActivitySettingBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                case 4:
                    if ("layout/activity_un_splash_0".equals(tag)) {
                        return new SearchScreenBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_un_splash is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_web_view_0".equals(tag)) {
                        return new WebPageBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
                case 6:
                    if ("layout/background_list_item_0".equals(tag)) {
                        return new ContentItemBinding2(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for background_list_item is invalid. Received: " + tag);
                case 7:
                    if ("layout/background_resource_list_item_0".equals(tag)) {
                        return new ColorItemBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for background_resource_list_item is invalid. Received: " + tag);
                case 8:
                    if ("layout/canvas_list_item_0".equals(tag)) {
                        return new InstaItemBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for canvas_list_item is invalid. Received: " + tag);
                case 9:
                    if ("layout/content_list_item_0".equals(tag)) {
                        return new PreviewImageItemBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for content_list_item is invalid. Received: " + tag);
                case 10:
                    if ("layout/content_list_tag_item_0".equals(tag)) {
                        return new TagItemBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for content_list_tag_item is invalid. Received: " + tag);
                case 11:
                    if ("layout/control_list_item_0".equals(tag)) {
                        return new TextDeleteBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for control_list_item is invalid. Received: " + tag);
                case 12:
                    if ("layout/font_category_list_item_0".equals(tag)) {
                        return new TitleViewBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for font_category_list_item is invalid. Received: " + tag);
                case 13:
                    if ("layout/font_resource_list_item_0".equals(tag)) {
                        return new FontResourceListItemBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for font_resource_list_item is invalid. Received: " + tag);
                case 14:
                    if ("layout/graphic_list_item_0".equals(tag)) {
                        return new GraphicListItemBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for graphic_list_item is invalid. Received: " + tag);
                case 15:
                    if ("layout/load_more_progress_item_0".equals(tag)) {
                        return new LoadMoreProgressItemBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for load_more_progress_item is invalid. Received: " + tag);
                case 16:
                    if ("layout/photo_grid_item_0".equals(tag)) {
                        return new ImageItemBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for photo_grid_item is invalid. Received: " + tag);
                case 17:
                    if ("layout/photo_list_item_0".equals(tag)) {
                        return new TagItemBinding2(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for photo_list_item is invalid. Received: " + tag);
                case 18:
                    if ("layout/saved_list_item_0".equals(tag)) {
                        return new CardItemBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for saved_list_item is invalid. Received: " + tag);
                case 19:
                    if ("layout/tag_detail_list_item_0".equals(tag)) {
                        return new TagDetailCardBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for tag_detail_list_item is invalid. Received: " + tag);
                case 20:
                    if ("layout/unsplash_list_item_0".equals(tag)) {
                        return new UnsplashItemBinding2(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for unsplash_list_item is invalid. Received: " + tag);
                // This branch is reached only if layoutIds holds an index that has no case. It
                // returns null instead of throwing.
                default:
                    return null;
            }
        } else {
            // A null tag throws a RuntimeException, unlike the null returned for an unknown
            // layout, because the layout id itself was recognised.
            throw new RuntimeException("view must have a tag");
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int i) {
        // Only merge layouts (several root views) come here, and none of the 20 layouts is one.
        if (views == null || views.length == 0 || layoutIds.get(i) <= 0) {
            return null;
        }
        // Only the first view's tag is checked. A null there throws, matching the single-view
        // overload, and every other path returns null.
        if (views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final String convertBrIdToString(int id) {
        // SparseArray.get returns null for any id other than 0, 1 or 2.
        return BrNames.names.get(id);
    }

    /**
     * Names of the bindable ids the bindings notify: 1 is the item of a list row (data, item or
     * tagData), 2 the home screen's view model.
     */
    public static final class BrNames {
        /**
         * The capacity of 3 matches the number of entries put in below.
         */
        public static final SparseArray<String> names = new SparseArray<>(3);

        static {
            // Id 0, named "_all", is the data binding id used to signal that every property
            // changed, rather than one particular field.
            names.put(0, "_all");
            names.put(1, "data");
            names.put(2, "viewModel");
        }
    }
}
