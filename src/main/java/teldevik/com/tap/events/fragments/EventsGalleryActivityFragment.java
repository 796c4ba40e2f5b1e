/*
 * Shows an event's gallery images in a two-column staggered vertical grid. The host activity must
 * implement EventsGalleryHelper, which supplies the images, and OnListFragmentInteractionListener,
 * which receives item interactions through EventsGalleryHandler; both are cast in
 * onActivityCreated. onCreateView binds the RecyclerView and adds its spacing once. onResume
 * fetches the images again and installs a fresh layout manager and adapter each time, so the grid
 * always shows the helper's current list.
 */
package teldevik.com.tap.events.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseAppAdapter;
import teldevik.com.tap.commons.GridSpacesItemDecoration;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;
import teldevik.com.tap.events.handlers.EventsGalleryHandler;
import teldevik.com.tap.events.presenter.EventGalleryPresenter;

public class EventsGalleryActivityFragment extends Fragment {


    public EventsGalleryHelper eventsGalleryHelper;
    @Bind(R.id.recycler_view)
    RecyclerView container;

    /**
     * This listener comes from the host activity, and each resume passes it to a new
     * EventsGalleryHandler.
     */
    OnListFragmentInteractionListener<Integer> mListener;
    List<EventGalleryPresenter> imagesModelsList;
    StaggeredGridLayoutManager staggeredGridLayoutManager;

    public interface EventsGalleryHelper {
        public List<EventGalleryPresenter> getGalleryImages();
    }

    public EventsGalleryActivityFragment() {
        // Required empty public constructor
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both casts throw ClassCastException unless the host activity implements these
        // interfaces.
        eventsGalleryHelper = (EventsGalleryHelper) getActivity();
        mListener = (OnListFragmentInteractionListener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_events_gallery, container, false);
        ButterKnife.bind(this, view);
        // The spacing is added here rather than in onResume, so repeated resumes do not stack
        // extra decorations on the same RecyclerView.
        this.container.addItemDecoration(new GridSpacesItemDecoration(2, 16, true));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        imagesModelsList = eventsGalleryHelper.getGalleryImages();
        container.setHasFixedSize(true);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // This strategy lets the layout manager move items between the two columns to close gaps
        // left by images of different heights.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        container.setLayoutManager(staggeredGridLayoutManager);
        // A new adapter is built on every resume around the freshly fetched list, replacing any
        // previous adapter.
        BaseAppAdapter adapter = new BaseAppAdapter<>(imagesModelsList, new EventsGalleryHandler(mListener));
        container.setAdapter(adapter);
    }
}
