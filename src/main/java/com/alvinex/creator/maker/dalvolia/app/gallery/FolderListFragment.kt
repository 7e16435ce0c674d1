/*
 * Lists the gallery folders and opens a photo grid for the one tapped. onCreateView inflates
 * fragment_folder_list and keeps its binding. onViewCreated then calls initView, which sets up a
 * vertical list, attaches a FolderListAdapter whose click handler swaps in a PhotoGridFragment,
 * and fills the adapter from the host activity's photoList.
 */
package com.alvinex.creator.maker.dalvolia.app.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.alvinex.creator.maker.dalvolia.app.R

import app.di.BaseFragment
import app.databinding.RecyclerBinding
import app.listener.ClickListenerAdapter

class FolderListFragment : BaseFragment() {
    lateinit var binding: RecyclerBinding
    lateinit var adapter: FolderListAdapter

    private fun initView() {
        binding.list.layoutManager = LinearLayoutManager(requireContext())

        adapter =
            FolderListAdapter(requireContext(), object : ClickListenerAdapter() {
                override fun onItemClick(bucket: Bucket) {
                    val bundle = Bundle().apply {
                        putParcelable("bucket", bucket)
                    }
                    baseActivity.replaceFragmentMain(
                        PhotoGridFragment(),
                        R.id.frameGallery,
                        true,
                        bundle
                    )
                }
            })

        binding.list.adapter = adapter


        // This assumes the host is a GalleryViewActivity: any other host fails the cast, and a
        // null photoList throws inside submitList.
        adapter.submitList((activity as GalleryViewActivity).photoList)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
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
        // initView uses binding, which onCreateView has already set by the time this runs.
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
