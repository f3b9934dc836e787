package com.talnenia.dr;

import java.io.IOException;
import java.io.InputStream;

/**
 * The game's files: its assets.
 */
public interface FileIO {
    public InputStream readAsset(String fileName) throws IOException;
}
