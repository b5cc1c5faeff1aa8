/*
 * Builds an intent for the CropImage activity from the chosen image's file path, the preference's
 * save file and its aspect values. The same aspect values set both the crop ratio and the output
 * size. run() starts it for a result under REQUEST_CROP_IMAGE, so the outcome comes back to the
 * preference's result handling.
 */
package com.zl.inputmethod.latin.enhanced;

import android.content.Intent;

import eu.janmuller.android.simplecropimage.CropImage;

final class BackgroundCropLauncher implements Runnable {
    private BackgroundPreference preference;
    private final com.kbeanie.imagechooser.api.ChosenImage chosenImage;
    BackgroundCropLauncher(BackgroundPreference preference, com.kbeanie.imagechooser.api.ChosenImage chosenImage) {
        this.preference = preference; 
        this.chosenImage = chosenImage;
    }
    @Override
    public void run() {
        Intent intent = new Intent(preference.getApplicationContext(), CropImage.class);
        intent.putExtra("image-path", chosenImage.getFilePath());
        // getSaveFile(savePath) resolves the destination file, and its absolute path is where the
        // cropper is told to write.
        intent.putExtra("save-path", preference.getSaveFile(preference.savePath).getAbsolutePath());
        intent.putExtra("aspectX", preference.aspectX);
        intent.putExtra("aspectY", preference.aspectY);
        intent.putExtra("outputX", preference.aspectX);
        intent.putExtra("outputY", preference.aspectY);
        intent.putExtra("return-data", false);
        intent.putExtra("data", false);
        preference.startActivityForResult(intent, BackgroundPreference.REQUEST_CROP_IMAGE);
    }
}
