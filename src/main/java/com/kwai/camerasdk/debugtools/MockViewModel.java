/*
 * Mock page that lets a tester push values into the camera through a MockListener. Three buttons
 * read integers from text fields and forward a capture fps range, an adapter fps or a capture
 * size. Two check boxes forward the limited-resolution and software-encoder toggles. update
 * mirrors the current config into the check boxes. Every action is dropped while listener is null;
 * DebugInfoView.setMockListener assigns it.
 */
package com.kwai.camerasdk.debugtools;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import debuginfo.DebugInfo;
import debuginfo.MockListener;

import com.kwai.camerasdk.models.DaenerysConfig;
import com.kwai.kling.R;

public class MockViewModel extends CameraViewModel implements View.OnClickListener,  CompoundButton.OnCheckedChangeListener {
    /**
     * Holds the same context that the constructor also passes to the base class.
     */
    public final Context context;
    public EditText minFpsInput;
    public EditText targetFpsInput;
    public EditText adapterFpsInput;
    public EditText captureWidthInput;
    public EditText captureHeightInput;
    public CheckBox limitResolutionCheckBox;
    public CheckBox softwareEncCheckBox;

    public MockListener listener;

    @Override
    public PageType getPageType() {
        return PageType.MOCK;
    }

    @Override
    public void update(DebugInfo debugInfo) {
        if (debugInfo == null) {
            return;
        }

        DaenerysConfig daenerysBasicConfig = debugInfo.daenerysConfig;
        if (daenerysBasicConfig != null) {
            // setChecked fires onCheckedChanged when the state changes, so syncing from the config
            // also sends that value to the listener.
            limitResolutionCheckBox.setChecked(daenerysBasicConfig.getDisableAdapterLimitResolution());
            // Checked means software encoding, the inverse of the hardware flag.
            softwareEncCheckBox.setChecked(!debugInfo.daenerysConfig.getUseHardwareEncoder());
        }
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();

        if (resId == R.id.mock_capture_fps_btn) {
            try {
                // parseInt throws on empty or non-integer text such as "" or "30.5". The catch
                // then shows a toast and nothing is sent. Both fields must parse before the
                // listener is called, so a bad target value sends nothing.
                int minFps = Integer.parseInt(minFpsInput.getText().toString());
                int targetFps = Integer.parseInt(targetFpsInput.getText().toString());
                if (listener != null) {
                    // Min fps goes first, then target fps.
                    listener.mockCaptureFps(minFps, targetFps);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, "input mock capture fps invalid", Toast.LENGTH_SHORT).show();
            }
        } else if (resId == R.id.mock_adapter_fps_btn) {
            try {
                int adapterFPS = Integer.parseInt(adapterFpsInput.getText().toString());
                if (listener != null) {
                    listener.mockAdapterFps(adapterFPS);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, "input mock adapter fps invalid", Toast.LENGTH_SHORT).show();
            }
        } else if (resId == R.id.mock_capture_size_btn) {
            try {
                // Width is read first, then height; the same all-or-nothing parsing applies.
                int captureWidth = Integer.parseInt(captureWidthInput.getText().toString());
                int captureHeight = Integer.parseInt(captureHeightInput.getText().toString());
                if (listener != null) {
                    listener.mockCaptureSize(captureWidth, captureHeight);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, "input mock capture size invalid", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean b) {
        int resId = buttonView.getId();

        // The handler is shared, so it dispatches by view id; any other id is ignored.
        if (resId == R.id.mock_enable_limited_resolution) {
            if (listener != null) {
                listener.setLimitedResolutionEnabled(b);
            }
        } else if (resId == R.id.mock_enable_software_enc) {
            if (listener != null) {
                listener.setSoftwareEncoderEnabled(b);
            }
        }
    }

    public MockViewModel(Context context, View view) {
        super(context, view.findViewById(R.id.kwai_camera_debug_info_mock));
        this.context = context;

        minFpsInput = (EditText)view.findViewById(R.id.mock_capture_min_fps);
        targetFpsInput = (EditText)view.findViewById(R.id.mock_capture_target_fps);
        adapterFpsInput = (EditText)view.findViewById(R.id.mock_adapter_fps);
        captureWidthInput = (EditText)view.findViewById(R.id.mock_capture_width);
        captureHeightInput = (EditText)view.findViewById(R.id.mock_capture_height);
        limitResolutionCheckBox = (CheckBox)view.findViewById(R.id.mock_enable_limited_resolution);
        softwareEncCheckBox = (CheckBox)view.findViewById(R.id.mock_enable_software_enc);

        // The buttons are looked up only to attach this as their click handler.
        view.findViewById(R.id.mock_capture_fps_btn).setOnClickListener(this);
        view.findViewById(R.id.mock_adapter_fps_btn).setOnClickListener(this);
        view.findViewById(R.id.mock_capture_size_btn).setOnClickListener(this);
        // Listeners are attached last, so no earlier setChecked on these boxes reaches the
        // listener.
        limitResolutionCheckBox.setOnCheckedChangeListener(this);
        softwareEncCheckBox.setOnCheckedChangeListener(this);
    }
}
