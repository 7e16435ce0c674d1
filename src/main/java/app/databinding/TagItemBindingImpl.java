/*
 * Concrete binding for a tag item that shows the tag's name prefixed with a hash sign. mDirtyFlags
 * records what must be rebound: bit 0x1 is set by setTagData, and bit 0x2 by construction and
 * invalidateAll. executeBindings takes and clears the flags under the object's lock and then
 * writes the text, so a change that arrives during the write is kept for the next pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.alvinex.creator.maker.dalvolia.app.R;
import com.alvinex.creator.maker.dalvolia.app.fontView.FontTextView;
import com.alvinex.creator.maker.dalvolia.app.network.pojo.ContentTagResponse;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TagItemBindingImpl extends TagItemBinding {
  public long mDirtyFlags = -1L;

  public final FontTextView nameView;

  public TagItemBindingImpl(final DataBindingComponent bindingComponent, final View root) {
    // mapBindings collects two views: index 0 is the root card and index 1 is the name text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private TagItemBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root);
    ((MaterialCardView) bindings[0]).setTag(null);
    this.nameView = (FontTextView) bindings[1];
    this.nameView.setTag(null);
    // Stores this binding on its root view so data binding can find it again from that view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void setTagData(final ContentTagResponse.Data TagData) {
    this.mTag = TagData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final ContentTagResponse.Data tagData = mTag;

    // 0x3 covers both bits, so either a new tag or a full invalidation rewrites the text.
    if ((dirtyFlags & 0x3L) != 0) {
      final String tagDataName = ((tagData) != null) ? tagData.getName() : null;
      // A null tag or a null name still produces text: string concatenation turns null into
      // "null", so the view shows #null.
      final String nameViewAndroidStringHashTagAndTagDataName = "#" + tagDataName;

      TextViewBindingAdapter.setText(this.nameView, nameViewAndroidStringHashTagAndTagDataName);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 1 is the same variable id that setTagData notifies with; any other id returns false and
    // changes nothing.
    if (1 == variableId) {
      setTagData((ContentTagResponse.Data) variable);
      return true;
    }
    return false;
  }
}
