package com.selbenix.grasshoper.core.signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.selbenix.grasshoper.core.R;

/**
 * A signature pad with Clear and Next buttons. Both stay disabled until the pad holds a signature;
 * Next hands the signature, on a white background, to the callback.
 */
public class SignatureFragment extends Fragment implements SignaturePad.OnSignedListener {

    private SignaturePad signaturePad;
    private Button clearButton;
    private Button nextButton;
    private Callback callback;

    public void setCallbackSignature(Callback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();

        signaturePad = new SignaturePad(context, null);
        // The id lets the pad save and restore its drawing, and lets the host find it.
        signaturePad.setId(R.id.signature_pad);
        signaturePad.setOnSignedListener(this);

        clearButton = new Button(context);
        clearButton.setText("Clear");
        clearButton.setOnClickListener(v -> signaturePad.clear());

        nextButton = new Button(context);
        nextButton.setText("Next");
        nextButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onNext(signaturePad.getSignatureBitmap());
            }
        });

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.addView(clearButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(nextButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(signaturePad, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setButtonsEnabled(false);
        return root;
    }

    /**
     * Also called by the host after it puts a stored signature on the pad.
     */
    @Override
    public void onStartSigning() {
        setButtonsEnabled(true);
    }

    @Override
    public void onSigned() {
        setButtonsEnabled(true);
    }

    @Override
    public void onClear() {
        setButtonsEnabled(false);
        if (callback != null) {
            callback.onClearedSignature();
        }
    }

    private void setButtonsEnabled(boolean enabled) {
        clearButton.setEnabled(enabled);
        nextButton.setEnabled(enabled);
    }

    public interface Callback {
        void onClearedSignature();

        void onNext(Bitmap signatureBitmap);
    }
}
