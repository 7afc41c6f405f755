// Stand-in for the maker's video editor: the editor type (VideoEditor is the one implementation).
package com.stark.videoedit;

public interface IVideoEditor {
}
