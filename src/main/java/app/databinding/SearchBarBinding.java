/*
 * Keeps only the FontEditText; the ConstraintLayout root passed to the constructor is accepted but
 * not stored.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvinex.creator.maker.dalvolia.app.fontView.FontEditText;

public final class SearchBarBinding {
  public final FontEditText editText;

  public SearchBarBinding(final ConstraintLayout rootView,
      final FontEditText editText) {
    this.editText = editText;
  }
}
