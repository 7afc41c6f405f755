// Stand-in for the maker's video editor: the editor instance.
package com.stark.videoedit;

public class VideoEditorHolder {
    public static final IVideoEditor EDITOR = new VideoEditor();
}
