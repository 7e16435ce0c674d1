/*
 * A MaterialButton that reads a font file name from the first attribute of the CustomTextView
 * styleable and, when one is given, loads that file from the assets font folder as its typeface.
 */
package com.alvinex.creator.maker.dalvolia.app.fontView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

public class FontButtonMaterial extends MaterialButton {

 public String font_asset="";

 public FontButtonMaterial(Context context, AttributeSet attrs) {
  super(context, attrs);



      // styleable array whose first entry is the font file name
      TypedArray a = context.obtainStyledAttributes(attrs, com.alvinex.creator.maker.dalvolia.app.R.styleable.CustomTextView, 0, 0);
   font_asset =a.getString(0);
  a.recycle();
   setFont(context);
 }

 private void setFont(Context context){
  // A null or empty name keeps the default typeface. For example, a value of bold.ttf loads
  // font/bold.ttf and applies it with the normal style, 0.
  if(font_asset!=null&&!font_asset.isEmpty()){
   Typeface face = Typeface.createFromAsset(getContext().getAssets(), "font/"+font_asset);
  setTypeface(face, 0);
 }}

}
