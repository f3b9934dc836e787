/*
 * Opens the game's files by name from the app's assets through the AssetManager it is given; each
 * call returns a new stream for the caller to close.
 */
package com.talnenia.dr;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * FileIO over an AssetManager.
 */
public class AndroidFileIO implements FileIO {
    final AssetManager assets;

    public AndroidFileIO(AssetManager assets) {
        this.assets = assets;
    }

    @Override
    public InputStream readAsset(String fileName) throws IOException {
        return assets.open(fileName);
    }
}
