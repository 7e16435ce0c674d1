/*
 * Routes a click to one of three screens chosen by the action code given at construction: 0
 * applies title case in the editor, 1 records option 1 on the feedback screen, and any other value
 * toggles select-all in the quotes list. Each case casts the target to the type its action
 * expects, so pairing a code with the wrong target throws a ClassCastException at click time.
 */
package app.callbacks2;

import android.view.View;

import com.alvinex.creator.maker.dalvolia.app.newtextview.TextCaseType;
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.FeedBackActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.fragment.MyQuotesFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                EditAreaActivity activity = (EditAreaActivity) this.target;
                int defaultIndex = EditAreaActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                TextCaseType type = TextCaseType.TITLE_CASE;
                activity.getBinding();
                activity.setTextCase(type);
                return;
            }
            case 1: {
                FeedBackActivity activity2 = (FeedBackActivity) this.target;
                int index = FeedBackActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // Visibility 0 is View.VISIBLE, so the option is recorded only while the options
                // layout is showing, and toggleOptions runs before selectedOption is set; when the
                // layout is hidden the click does nothing.
                if (activity2.getBinding().optionsLayout.getVisibility() == 0) {
                    activity2.toggleOptions();
                    activity2.selectedOption = 1;
                    return;
                }
                return;
            }
            default: {
                MyQuotesFragment activity3 = (MyQuotesFragment) this.target;
                int index2 = MyQuotesFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                // Flips the selection: when everything is already selected it clears all, and in
                // every other state it selects all.
                if (activity3.getAllSelected()) {
                    activity3.selectAll(false);
                } else {
                    activity3.selectAll(true);
                }
                return;
            }
        }
    }

    public ActionClickListener2(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
