package teldevik.com.tap.orderonline.activities;

import android.os.Bundle;
import android.view.Menu;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.fragments.NewAddressFragment;
import teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO;

/**
 * Hosts NewAddressFragment; with the extra "address_key" the given address is edited, otherwise a
 * new one is added. The toolbar's add action saves (handled by AddAddressPresenter).
 */
public class NewAddressActivity extends BaseActivity implements NewAddressFragment.AddressFragmentHelper {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewBase(R.layout.content_fragment_container);
        if (savedInstanceState == null) {
            Utils.commitTransaction(getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new NewAddressFragment()));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_menu, menu);
        return true;
    }

    @Override
    public boolean isEdit() {
        return getIntent().hasExtra("address_key");
    }

    @Override
    public BrandUserAddressResponseDTO getAddress() {
        return getIntent().getParcelableExtra("address_key");
    }
}
