package teldevik.com.tap.events.activities;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.events.fragments.EventsGalleryActivityFragment;
import teldevik.com.tap.events.fragments.SlideshowDialogFragment;
import teldevik.com.tap.events.presenter.EventGalleryPresenter;
import teldevik.com.tap.events.presenter.EventsModelPresenter;

/**
 * Gallery of the event passed in under "all_events"; a tapped image opens the full-screen slideshow
 * at that image.
 */
public class EventsGalleryActivity extends BaseActivity implements EventsGalleryActivityFragment.EventsGalleryHelper, OnListFragmentInteractionListener<Integer> {

    EventsModelPresenter model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = (EventsModelPresenter) getIntent().getSerializableExtra("all_events");
        setContentViewBase(R.layout.content_fragment_container);
        setTitle(model.getName());
        if (savedInstanceState == null) {
            Utils.commitTransaction(getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new EventsGalleryActivityFragment()));
        }
    }

    @Override
    public List<EventGalleryPresenter> getGalleryImages() {
        return model.getGalleryImages();
    }

    @Override
    public void onListFragmentInteraction(Integer position) {
        Bundle args = new Bundle();
        args.putSerializable("images", new ArrayList<>(getGalleryImages()));
        args.putInt("position", position);
        SlideshowDialogFragment fragment = SlideshowDialogFragment.newInstance();
        fragment.setArguments(args);
        fragment.show(getSupportFragmentManager().beginTransaction(), "slideshow");
    }
}
