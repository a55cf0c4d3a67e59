// Stand-in for the PictureSelector library (com.luck.picture.lib), which no registry serves: only the members this app calls.
package com.luck.picture.lib.entity;

/** A picture: its path (file or URL) and, optionally, a compressed file. */
public class LocalMedia {

    private String path;
    private String compressPath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
