/*
 * Lists an event's FAQs and shows a tapped FAQ's answer in a bottom sheet. onCreateView sets up
 * the list and creates the sheet once around a single FAQPresentor. onActivityCreated takes the
 * host activity as FAQFragmentHelper, and onResume rebuilds the adapter from that helper's event
 * FAQs. A tap copies the item's answer into the shared presenter and then shows the sheet.
 */
package teldevik.com.tap.events.fragments;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseAppAdapter;
import teldevik.com.tap.commons.CustomBottomSheetDialogFragment;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;
import teldevik.com.tap.events.handlers.FAQHandler;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.events.presenter.FAQPresentor;

/**
 * A fragment representing a list of Items.
 */
public class FAQEventsActivityFragment extends Fragment implements OnListFragmentInteractionListener<FAQPresentor> {

    public static final String TAG="FaqFragment";

    RecyclerView recyclerView;

    FAQFragmentHelper helper;

    BottomSheetDialogFragment bottomSheetDialogFragment;

    /**
     * The sheet holds this same instance, so it is mutated rather than replaced when an item is
     * tapped.
     */
    FAQPresentor selectedFaq;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Host activity must implement FAQFragmentHelper; onResume depends on this being set.
        helper=(FAQFragmentHelper)getActivity();

    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public FAQEventsActivityFragment() {

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_faqevents, container, false);
        recyclerView=(RecyclerView)view.findViewById(R.id.container);
        LinearLayoutManager llm=new LinearLayoutManager(recyclerView.getContext());
        selectedFaq=new FAQPresentor();
        // One sheet per created view, built with the answer layout, the faqModel binding variable
        // and selectedFaq.
        bottomSheetDialogFragment=CustomBottomSheetDialogFragment.getInstance(R.layout.faq_answer_view, BR.faqModel,selectedFaq);
        recyclerView.setLayoutManager(llm);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume from the helper's current event, so the list follows any change
        // to its FAQs.
        adapter=new BaseAppAdapter<FAQPresentor, FAQHandler>(helper.getEvents().getFaqsObject(),new FAQHandler(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onListFragmentInteraction(FAQPresentor item) {
        MyLogger.d(TAG,"clicked"+item);
        // Only the answer is copied; other fields of the tapped item are not carried over.
        selectedFaq.setAnswer(item.answer);
        showBottomSheet();
    }

    public void showBottomSheet(){
        // Shown through the activity's support fragment manager, using the sheet's own tag.
        bottomSheetDialogFragment.show(getActivity().getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
    }

    private BaseAppAdapter<FAQPresentor, FAQHandler> adapter;

    public interface FAQFragmentHelper{
        EventsModelPresenter getEvents();
    }

}
