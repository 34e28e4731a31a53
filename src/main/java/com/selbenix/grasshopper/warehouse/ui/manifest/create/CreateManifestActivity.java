/*
 * Screen for creating a manifest. It reads a date and an entry action type from its launch intent,
 * checks the route and truck inputs, and passes them to CreateManifestPresenter, which calls back
 * through the View interface. On success a dialog appears; its OK button, the back key and a touch
 * outside all return the new manifest to the caller as an OK result under EXTRA_MANIFEST and close
 * the screen. Callers should build the intent with newIntent so the extras that onCreate reads are
 * present.
 */
package com.selbenix.grasshopper.warehouse.ui.manifest.create;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Entry;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Manifest;
import com.selbenix.grasshopper.warehouse.di.component.ActivityComponent;
import com.selbenix.grasshopper.warehouse.ui.DaggerNucleusAppCompatActivity;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorView;
import com.selbenix.grasshopper.warehouse.ui.util.SoftInputUtil;
import com.selbenix.grasshopper.warehouse.ui.util.Validator;

import java.util.Date;

import nucleus.factory.RequiresPresenter;

import timber.log.Timber;

@RequiresPresenter(CreateManifestPresenter.class)
public class CreateManifestActivity
        extends DaggerNucleusAppCompatActivity<CreateManifestPresenter, ActivityComponent>
        implements CreateManifestPresenter.View {

    /**
     * onCreate reads the date and action type back under these same keys.
     */
    private static final String EXTRA_DATE = "date";
    private static final String EXTRA_MANIFEST_ACTION_TYPE = "manifest_action_type";
    private static final String EXTRA_ACTION_TYPE = "action_type";

    /**
     * Key under which the created manifest is returned in the result intent.
     */
    public static final String EXTRA_MANIFEST = "manifest";

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.progressBar) ProgressBar progressBar;

    @BindView(R.id.input_layout_route_name) TextInputLayout inputRouteLayout;
    @BindView(R.id.et_route_name) EditText etRoute;

    @BindView(R.id.input_layout_truck_number) TextInputLayout inputTruckNumberLayout;
    @BindView(R.id.et_truck_number) EditText etTruckNumber;

    private Entry.ActionType actionType;
    private Date date;

    /**
     * All three values go in as Serializable extras: Date is Serializable and the two action types
     * are enums.
     */
    public static Intent newIntent(@NonNull Context context, @NonNull Date date, @NonNull Entry.ActionType actionType,
                                   @NonNull Manifest.ActionType manifestActionType) {
        return new Intent(context, CreateManifestActivity.class)
                .putExtra(EXTRA_DATE, date)
                .putExtra(EXTRA_ACTION_TYPE, actionType)
                .putExtra(EXTRA_MANIFEST_ACTION_TYPE, manifestActionType);
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_manifest);
        // actionType must be non-null, because the switch below throws a NullPointerException on a
        // null enum.
        date = (Date) getIntent().getSerializableExtra(EXTRA_DATE);
        actionType = (Entry.ActionType) getIntent().getSerializableExtra(EXTRA_ACTION_TYPE);

        // The bound views are usable only after this call, so setSupportActionBar and the hint
        // change come after it.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // For UNLOAD the route field's hint becomes the company label. Every other type keeps the
        // hint from the layout.
        switch (actionType) {
            case UNLOAD:
                String company = getString(R.string.company);
                inputRouteLayout.setHint(company);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.create_button)
    public void onCreateButton() {
        String route = etRoute.getText().toString();
        String truckNumber = etTruckNumber.getText().toString();

        // close keyboard (if opened)
        SoftInputUtil.hideSoftInputMethod(this);

        // check for validation error
        // no lazy evaluation (validate all fields) for triggering error views
        if (!validateRoute(route) | !validateTruck(truckNumber)) {
            // The form stays open, with an error message on each invalid field.
            return;
        }

        // The date is not passed here; the presenter fetches it through getDate.
        getPresenter().create(route, truckNumber, actionType);
    }

    /**
     * When the route is valid, setErrorEnabled(false) removes any earlier error text left from a
     * failed attempt.
     */
    private boolean validateRoute(String route) {
        if (!Validator.isValidRoute(route)) {
            inputRouteLayout.setError(getString(R.string.route_invalid));
            return false;
        }
        inputRouteLayout.setErrorEnabled(false);
        return true;
    }

    private boolean validateTruck(String truckNumber) {
        if (!Validator.isValidTruckId(truckNumber)) {
            inputTruckNumberLayout.setError(getString(R.string.truck_invalid));
            return false;
        }
        inputTruckNumberLayout.setErrorEnabled(false);
        return true;
    }

    @Override protected ActivityComponent presenterComponent() {
        return App.getAppComponent().plus();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes the screen without setting a result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public Date getDate() {
        return date;
    }

    @Override public void onManifestCreated(Manifest manifest) {
        // A result that arrives after the activity has started finishing is dropped, so no dialog
        // is opened on a closing window.
        if (isFinishing()) {
            return;
        }
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.RoundedDialogTheme)
                .setMessage(R.string.manifest_created_successfully)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialogInterface, int i) {
                        returnToHome(manifest);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override public void onCancel(DialogInterface dialogInterface) {
                        returnToHome(manifest);
                    }
                })
                .create();
        // A touch outside cancels the dialog and goes through the cancel listener, so it also
        // returns the manifest.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void returnToHome(Manifest manifest) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_MANIFEST, manifest));
        finish();
    }

    @Override public void onError(Throwable throwable) {
        Timber.e(throwable);
        Toast.makeText(this, "Something went wrong, please try again later", Toast.LENGTH_SHORT).show();
    }

    @Override public ErrorView error() {
        // Shows each message the presenter reports as a short toast.
        return message -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override public void toggleShowProgress(boolean show) {
        // The presenter calls this with true when the create request is subscribed and with false
        // after it ends, whether it succeeds or fails.
        progressBar.setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
