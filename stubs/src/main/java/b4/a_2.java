// Stand-in for the range seek bar library: the listener of RangeSeekBar.
package b4;

import com.jaygoo.widget.RangeSeekBar;

public interface a_2 {
    /** The value changed. */
    void a(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    /** Tracking started. */
    void b(RangeSeekBar view, boolean isLeft);

    /** Tracking stopped. */
    void c(RangeSeekBar view, boolean isLeft);
}
