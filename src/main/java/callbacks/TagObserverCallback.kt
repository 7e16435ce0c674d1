/*
 * Observes tag results and hands each successful list to the home fragment's tag chip adapter.
 */
package callbacks

import androidx.lifecycle.Observer
import app.ui.home.HomeFragment
import com.alvinex.creator.maker.dalvolia.app.network.pojo.ContentTagResponse
import util.Resource

/**
 * Shows the server's tags as the home feed's chips.
 */
class TagObserverCallback(private val fragment: HomeFragment, private val type: Int) :
    Observer<Resource<List<ContentTagResponse.Data>>> {
    override fun onChanged(value: Resource<List<ContentTagResponse.Data>>) {
        // Any value that isn't Success is ignored, which leaves the current chips unchanged.
        if (value is Resource.Success) fragment.tagAdapter.submitList(value.data)
    }
}
