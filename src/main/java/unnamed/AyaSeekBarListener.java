/*
 * Tracks the chapter seek bar in the go-to dialog. It stores the zero-based progress on the
 * fragment and shows it one-based, so progress 0 reads as chapter 1.
 */
package unnamed;

import android.widget.SeekBar;

//Listener for the aya seekbar selection
class AyaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final AyaDataCallback callback;

    AyaSeekBarListener(AyaDataCallback ayaDataCallback) {
        this.callback = ayaDataCallback;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.callback.fragment.selectedChapter = progress;
        this.callback.fragment.selectedAyaText.setText(String.valueOf(this.callback.fragment.selectedChapter + 1));
    }

    /**
     * Touch start and stop need no handling, since every progress change arrives above.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
