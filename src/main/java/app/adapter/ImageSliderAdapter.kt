/*
 * Supplies ViewPager pages that each show one image from a fixed list. instantiateItem inflates a
 * page, starts a Glide load of the entry's file, adds the page to the container and returns that
 * view as the page key. isViewFromObject and destroyItem rely on that key being the same view.
 */
package app.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.network.pojo.ImageFileModel

class ImageSliderAdapter(
    val context: Context,
    val images: List<ImageFileModel>,
) : PagerAdapter() {


    override fun getCount(): Int {
        return images.size
    }

    override fun isViewFromObject(
        view: View,
        `object`: Any
    ): Boolean {
        // Page keys are the views returned by instantiateItem. The cast requires the image_slider_item root to
        // be a LinearLayout.
        return view === `object` as LinearLayout
    }

    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): Any {
        // A new inflater is fetched for each page from the context passed to the constructor.
        val mLayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val itemView = mLayoutInflater.inflate(R.layout.image_slider_item, container, false)

        val imageView = itemView.findViewById<View>(R.id.idIVImage) as ImageView

        // A light gray placeholder fills the page until the file loads, and dontAnimate shows the
        // image without a fade.
        Glide.with(context).load(images[position].file).placeholder(
            ColorDrawable(ContextCompat.getColor(context, R.color.extra_light_gray_q))
        ).dontAnimate().centerCrop().into(imageView)


        container.addView(itemView)

        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // This removes exactly the view that instantiateItem added.
        container.removeView(`object` as LinearLayout);
    }

}
