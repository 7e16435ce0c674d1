/*
 * Abstract ViewDataBinding for a tag item. getTagData returns mTag, which
 * TagItemBindingImpl.setTagData writes, and the constructor registers no local observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alvinex.creator.maker.dalvolia.app.network.pojo.ContentTagResponse;

public abstract class TagItemBinding extends ViewDataBinding {
  public ContentTagResponse.Data mTag;

  public TagItemBinding(final Object _bindingComponent, final View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setTagData(final ContentTagResponse.Data tag);

  public ContentTagResponse.Data getTagData() {
    return mTag;
  }
}
