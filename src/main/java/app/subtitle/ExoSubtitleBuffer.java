/*
 * A subtitle output buffer that remembers which decoder produced it, so it can be handed back to
 * that decoder. The decoder is stored as the SubtitleDecoder interface and cast only in release().
 * If kind does not match the decoder's actual class, release() throws ClassCastException.
 */
package app.subtitle;

import androidx.media3.exoplayer.text.ExoplayerCuesDecoder;
import androidx.media3.extractor.text.SimpleSubtitleDecoder;
import androidx.media3.extractor.text.SubtitleDecoder;
import androidx.media3.extractor.text.SubtitleOutputBuffer;

public final class ExoSubtitleBuffer extends SubtitleOutputBuffer {
    public final SubtitleDecoder decoder;
    public final int kind;

    public ExoSubtitleBuffer(SubtitleDecoder decoder, int kind) {
        this.kind = kind;
        this.decoder = decoder;
    }

    // Kind 0 hands the buffer back to an ExoplayerCuesDecoder, any other kind to a SimpleSubtitleDecoder.
    @Override
    public final void release() {
        int kind = this.kind;
        SubtitleDecoder decoder = this.decoder;
        switch (kind) {
            case 0:
                ((ExoplayerCuesDecoder) decoder).releaseOutputBuffer(this);
                return;
            default:
                ((SimpleSubtitleDecoder) decoder).releaseOutputBuffer(this);
                return;
        }
    }
}
