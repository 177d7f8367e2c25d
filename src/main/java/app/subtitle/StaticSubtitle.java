/*
 * A subtitle with a single event time: before timeUs it has no cues, and from timeUs on it returns
 * the fixed cue list.
 */
package app.subtitle;

import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.text.Subtitle;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class StaticSubtitle implements Subtitle {
    public final ImmutableList cues;
    public final long timeUs;

    public StaticSubtitle(long timeUs, ImmutableList cues) {
        this.timeUs = timeUs;
        this.cues = cues;
    }

    @Override
    public final List getCues(long timeUs) {
        return timeUs >= this.timeUs ? this.cues : ImmutableList.of();
    }

    @Override
    public final long getEventTime(int i) {
        // Index 0 is the only valid one; any other index throws IllegalArgumentException.
        Assertions.checkArgument(i == 0);
        return this.timeUs;
    }

    @Override
    public final int getEventTimeCount() {
        return 1;
    }

    @Override
    public final int getNextEventTimeIndex(long timeUs) {
        // Returns 0 while the query is before the event and -1 once it reaches it; for example, an
        // event at 100 and a query at 100 give -1.
        return this.timeUs > timeUs ? 0 : -1;
    }
}
