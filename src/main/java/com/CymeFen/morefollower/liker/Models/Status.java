/*
 * Holds one status media item backed either by a java.io.File with a title and path, or by a
 * DocumentFile, and isApi30 records which of the two is set. The video flag is computed once in
 * the constructor from a case-sensitive ".mp4" name suffix. Swapping the file later through a
 * setter does not update that flag.
 */
package com.CymeFen.morefollower.liker.Models;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.util.Objects;

public class Status {

    private File file;
    private DocumentFile documentFile;

    private String title;
    private String path;

    private boolean isApi30 = false;
    private boolean isVideo;

    public Status(File file, String title, String path) {
        this.file = file;
        this.title = title;
        this.path = path;
        this.isApi30 = false;
        isVideo = file.getName().endsWith(".mp4");
    }

    /**
     * This constructor requires a non-null name because the video check reads it, so a
     * DocumentFile without a name throws NullPointerException. Title and path stay null here.
     */
    public Status(DocumentFile documentFile) {
        this.isApi30 = true;
        this.documentFile = documentFile;
        String name = documentFile.getName();
        Objects.requireNonNull(name);
        isVideo = name.endsWith(".mp4");
    }

    public DocumentFile getDocumentFile() {
        return documentFile;
    }

    public File getFile() {
        return this.file;
    }

    public String getPath() {
        return this.path;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isApi30() {
        return isApi30;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setApi30(boolean api30) {
        isApi30 = api30;
    }

    public void setDocumentFile(DocumentFile documentFile) {
        this.documentFile = documentFile;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

}
