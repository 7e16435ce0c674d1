/*
 * Click listener whose action code picks what a tap does. Code 0 switches EditAreaActivity text to
 * upper case, and code 1 selects feedback option 2 when that option's view is visible. Code 2
 * sends a back press to NotificationContent. Any other code builds and shows a delete-confirmation
 * dialog for the selected files of a MyQuotesFragment. The untyped target is cast according to the
 * code, so the pair passed to the constructor must agree.
 */
package app.callbacks2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.alvinex.creator.maker.dalvolia.app.databinding.DialogDeleteQuotesBinding;
import com.alvinex.creator.maker.dalvolia.app.R;
import app.adapter.FontClickListener;
import com.alvinex.creator.maker.dalvolia.app.fontView.FontTextView;
import com.alvinex.creator.maker.dalvolia.app.gallery.ClickDispatcher;
import com.alvinex.creator.maker.dalvolia.app.network.pojo.ImageFileModel;
import com.alvinex.creator.maker.dalvolia.app.newtextview.TextCaseType;
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.FeedBackActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.NotificationContent;
import com.alvinex.creator.maker.dalvolia.app.ui.fragment.MyQuotesFragment;
import com.alvinex.creator.maker.dalvolia.app.ui.fragment.DeleteFilesAction;
import kotlin.jvm.internal.Intrinsics;
import com.alvinex.creator.maker.dalvolia.app.utils.StringUtils;

import java.util.ArrayList;

public final class DeleteDialogClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    EditAreaActivity editAreaActivity = (EditAreaActivity) this.target;
                    int defaultIndex = EditAreaActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(editAreaActivity, "this$0");
                    TextCaseType type = TextCaseType.UPPER_CASE;
                    // prepareTextChange runs before the new case is applied, the same order
                    // MultiActionClickListener uses for lower case.
                    editAreaActivity.prepareTextChange();
                    editAreaActivity.setTextCase(type);
                    return;
                }
            case 1:
                {
                    FeedBackActivity feedBackActivity = (FeedBackActivity) this.target;
                    int defaultIndex = FeedBackActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(feedBackActivity, "this$0");
                    // The option is selected only while its view is visible, so a tap on a hidden
                    // option changes nothing. resetOptions runs before selectedOption is set to 2.
                    if (feedBackActivity.getBinding().optionTwoView.getVisibility() == View.VISIBLE) {
                        feedBackActivity.resetOptions();
                        feedBackActivity.selectedOption = 2;
                    }
                    return;
                }
            case 2:
                {
                    ComponentActivity notificationContent = (NotificationContent) this.target;
                    int defaultIndex = NotificationContent.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(notificationContent, "this$0");
                    notificationContent.onBackPressed();
                    return;
                }
            default:
                {
                    MyQuotesFragment myQuotesFragment = (MyQuotesFragment) this.target;
                    int defaultIndex = MyQuotesFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(myQuotesFragment, "this$0");
                    // Keep only the ImageFileModel entries whose selected flag is set. This list
                    // is handed to DeleteFilesAction and also picks the dialog wording. With
                    // nothing selected the list is empty, and the dialog still opens with the
                    // single-item text.
                    Iterable imageFiles = myQuotesFragment.getImageFiles();
                    ArrayList arrayList = new ArrayList<>();
                    for (Object obj : imageFiles) {
                        if (((ImageFileModel) obj).isSelected()) {
                            arrayList.add(obj);
                        }
                    }
                    Context requireContext = myQuotesFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    DeleteFilesAction myQuotesFragment$deleteFiles$1 = new DeleteFilesAction(myQuotesFragment, arrayList);
                    // Only more than one file counts as multiple: 0 or 1 selected files give the
                    // single-quote strings, and 2 or more give the multiple-quote strings.
                    boolean isMultiple = arrayList.size() > 1;
                    Dialog dialog = new Dialog(requireContext, R.style.DialogTheme);
                    // Feature id 1 is Window.FEATURE_NO_TITLE, so no title bar sits above the
                    // inflated layout.
                    dialog.requestWindowFeature(1);
                    DialogDeleteQuotesBinding unsavedChangesBinding = DialogDeleteQuotesBinding.inflate(LayoutInflater.from(requireContext));
                    Window window = dialog.getWindow();
                    Intrinsics.checkNotNull(window);
                    // A ColorDrawable of 0 is fully transparent, so only the layout's own
                    // background is visible.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setContentView((FrameLayout) unsavedChangesBinding.root);
                    if (!isMultiple) {
                        ((FontTextView) unsavedChangesBinding.txtTitle).setText(requireContext.getString(R.string.str_title_single_quote));
                        ((FontTextView) unsavedChangesBinding.txtDescription).setText(requireContext.getString(R.string.str_desc_single_quote));
                    } else {
                        ((FontTextView) unsavedChangesBinding.txtTitle).setText(requireContext.getString(R.string.str_title_multiple_quote));
                        ((FontTextView) unsavedChangesBinding.txtDescription).setText(requireContext.getString(R.string.str_desc_multiple_quote));
                    }
                    TextView cancelView = (FontTextView) unsavedChangesBinding.txtCancel;
                    String cancelText = requireContext.getString(R.string.str_cancel);
                    Intrinsics.checkNotNullExpressionValue(cancelText, "getString(R.string.str_cancel)");
                    // Both button labels pass through StringUtils.formatLabel before being shown.
                    cancelView.setText(StringUtils.formatLabel(cancelText));
                    TextView deleteView = (FontTextView) unsavedChangesBinding.txtDelete;
                    String deleteText = requireContext.getString(R.string.str_delete);
                    Intrinsics.checkNotNullExpressionValue(deleteText, "getString(R.string.str_delete)");
                    deleteView.setText(StringUtils.formatLabel(deleteText));
                    ((FontTextView) unsavedChangesBinding.txtCancel).setOnClickListener(new FontClickListener(myQuotesFragment$deleteFiles$1, dialog, 1));
                    ((FontTextView) unsavedChangesBinding.txtDelete).setOnClickListener(new ClickDispatcher(myQuotesFragment$deleteFiles$1, dialog, 3));
                    dialog.show();
                    Window window2 = dialog.getWindow();
                    Intrinsics.checkNotNull(window2);
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the dialog window spans the
                    // full width and is as tall as its content. This is applied to the window
                    // after show().
                    window2.setLayout(-1, -2);
                    return;
                }
        }
    }

    public DeleteDialogClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
