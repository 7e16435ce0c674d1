/*
 * Shows the images of one Bucket, taken from the "bucket" argument, in a three-column grid.
 * onCreateView inflates the layout, then onViewCreated unpacks the argument, and initView builds
 * the adapter, fills it with mediaList and adds spacing. A tapped image becomes a MediaStore
 * content Uri, which is passed with its path to the hosting GalleryViewActivity.
 */
package com.alvinex.creator.maker.dalvolia.app.gallery

import android.content.ContentUris
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.alvinex.creator.maker.dalvolia.app.R
import app.databinding.RecyclerBinding
import app.di.BaseFragment
import app.listener.ClickListenerAdapter
import billing.SpacingItemDecoration

class PhotoGridFragment : BaseFragment() {
    lateinit var binding: RecyclerBinding
    lateinit var adapter: ImageGridAdapter

    private fun initView(data: Bucket) {
        binding.list.layoutManager = GridLayoutManager(requireContext(), 3)
        adapter = ImageGridAdapter(requireContext(), object : ClickListenerAdapter() {
            override fun onItemClick(media: Media) {
                // Appends the image's MediaStore id to the external images Uri, so id 42 gives a
                // Uri ending in /images/media/42.
                var data: Uri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    media.id
                )
                (activity as GalleryViewActivity).onImageSelect(media.path, data)
            }

        })
        adapter.submitList(data.mediaList)
        binding.list.adapter = adapter
        val spanningItemDecoration = SpacingItemDecoration()
        binding.list.addItemDecoration(spanningItemDecoration)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RecyclerBinding.bind(
            inflater.inflate(
                R.layout.fragment_folder_list,
                container,
                false
            )
        )
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var data = arguments?.getParcelable<Bucket>("bucket")
        // With no bucket argument, initView never runs and the grid stays empty.
        data?.let { initView(it) }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
