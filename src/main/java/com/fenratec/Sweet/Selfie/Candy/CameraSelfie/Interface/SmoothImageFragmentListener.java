/*
 * Callback contract reporting edit start, edit completion, and float smooth and white values.
 */
package com.fenratec.Sweet.Selfie.Candy.CameraSelfie.Interface;

public interface SmoothImageFragmentListener {
    void OnEditCompleted();

    void onEditStarted();

    void onSmoothChanged(float value);

    void onWhiteChanged(float value);
}
