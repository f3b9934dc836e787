package com.talnenia.dr.main;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.Screen;
import com.talnenia.dr.SpriteBatcher;
import com.talnenia.dr.Texture;

public class DragRace extends GLGame {
    public class GameInstance extends Screen {

        float shift_velocity_alpha, shift_success_indicator_timer;
        int shift_velocity_gear, shift_success_indicator;
        float shift_rpm[], shifter_plate_x, shifter_plate_y, shifter_plate_w, shifter_plate_h, shifter_success_x, shifter_success_y, shifter_success_w, shifter_success_h;
        float shifter_status_w, shifter_status_h, shifter_pos_x[], shifter_pos_y[], shifter_w, shifter_h;
        int shifter_position;
        boolean shifted;
        int shift_gear[];

        float oo[];
        float bgAdjustY;
        
        
        public void presentShiftOption(float deltaTime) {
            if (dragStarted && !drFinished[myD]) {
                if (c[myD] == 1.0f) {
                	
                    // Cleared every frame this branch runs, so the cue shows only while the window
                    // below is hit. DrawShifter reads whatever value is left here.
                    shift_velocity_alpha = 0.0f;
                    // Gear 3 and above never get a cue or a forced shift. A value exactly equal to
                    // the shift point matches neither branch.
                    if (shift_gear[myD] < 3) {
                        if (r[myD] < shift_rpm[shift_velocity_gear] && !shifted) {
                            if (shift_rpm[shift_velocity_gear] - r[myD] < dr[myD].shift_interval) {
                                // Grows from 0 to 1 across the last shift_interval below the shift
                                // point. For example, shift point 7000, r 6500 and interval 1000
                                // give 0.5.
                                shift_velocity_alpha = 1.0f - (shift_rpm[shift_velocity_gear] - r[myD]) / dr[myD].shift_interval;
                                batcher.beginBatch(shifter_t);
                                toCart(cx + 48.0f * zoomAmt - bgAdjustX, (shifter_plate_y - 1.0f) * zoomAmt - bgAdjustY, shifter_plate_w * 2.2f * zoomAmt, shifter_plate_h * 1.1f * zoomAmt);
                                batcher.drawSprite(oo[0], oo[1], shifter_plate_w * 2.2f * zoomAmt, shifter_plate_h * 1.1f * zoomAmt, shifter_bg_tr);
                                toCart(cx + 93.0f * zoomAmt - bgAdjustX, (shifter_plate_y - 8.0f) * zoomAmt - bgAdjustY, shifter_w * zoomAmt, shifter_h * zoomAmt);
                                batcher.drawSprite(oo[0], oo[1], shifter_w * zoomAmt, shifter_h * zoomAmt, shifter_tr);
                                toCart(cx + 50.0f * zoomAmt - bgAdjustX, (shifter_plate_y + 12.0f) * zoomAmt - bgAdjustY, shifter_status_w * zoomAmt, shifter_status_h * zoomAmt);
                                batcher.drawSprite(oo[0], oo[1], shifter_status_w * zoomAmt, shifter_status_h * zoomAmt, shifter_status_tr[0]);
                                toCart(cx + 50.0f * zoomAmt - bgAdjustX, (shifter_plate_y + 12.0f) * zoomAmt - bgAdjustY, shifter_status_w * zoomAmt, shifter_status_h * zoomAmt);
                                batcher.drawSprite(oo[0], oo[1], shifter_status_w * zoomAmt, shifter_status_h * zoomAmt, shifter_status_tr[1]);
                                // Width scales by (1 - alpha), so this bar shrinks to zero as the
                                // shift point nears.
                                toCart(cx + (54.0f + shifter_status_w) * zoomAmt - bgAdjustX, (shifter_plate_y + 12.0f) * zoomAmt - bgAdjustY, -shifter_status_w * (1.0f - shift_velocity_alpha) * zoomAmt, shifter_status_h * zoomAmt);
                                batcher.drawSprite(oo[0], oo[1], -shifter_status_w * (1.0f - shift_velocity_alpha), shifter_status_h * zoomAmt, shifter_status_tr[2]);
                                batcher.endBatch();
                                
                                // These arguments follow alpha. At 0 they are (1, 1, 1, 0), and at
                                // 1 they are (0, 1, 0, 1), so the text fades in as r rises.
                                batcher.beginBatch(Assets.tp, 1.0f - shift_velocity_alpha, 1.0f, 1.0f - shift_velocity_alpha, shift_velocity_alpha);
                                ShowTextBlackBG(DragRace.this.SHIFT, 8.0f * zoomAmt, 50.0f, (shifter_plate_y + 2.0f) * zoomAmt - bgAdjustY, 1);
                                batcher.endBatch();
                                
                                // The hint stays on every frame until figured_out_shifting is set.
                                if (!figured_out_shifting) {
                                	batcher.beginBatch(Assets.tp);
                                	toCart(cx + 50.0f * zoomAmt - bgAdjustX, 138.0f * zoomAmt - bgAdjustY, 150.0f * zoomAmt, 30.0f * zoomAmt);
                                	batcher.drawSprite(oo[0], oo[1], 150.0f * zoomAmt, 30.0f * zoomAmt, Assets.bgind);
                                	ShowTextBlackBG(DragRace.this.TOUCH_BELOW, 12.0f * zoomAmt, 52.0f, 140.0f * zoomAmt - bgAdjustY, 1);
                                	ShowTextBlackBG(DragRace.this.TO_SHIFT, 12.0f * zoomAmt, 52.0f, 152.0f * zoomAmt - bgAdjustY, 1);
                                	batcher.endBatch();
                                }
                                
                            }
                        } else if (r[myD] > shift_rpm[shift_velocity_gear] || shifted) {
                            // Passing the shift point without a shift forces the next gear and
                            // cuts r to a quarter, e.g. 8000 becomes 2000. A set shifted flag is
                            // only consumed here.
                            if (!shifted) {
                                r[myD] = (r[myD] * 0.25f);
                                shift_gear[myD]++;
                            } else {
                                shifted = false;
                            }
                        }
                    }

                }

            }
            
            // This runs outside the race check, so a shown indicator keeps counting down after the
            // finish. Its value must be a valid index into shifter_success_tr.
            if (shift_success_indicator > -1) {
            	batcher.beginBatch(shifter_t);
            	toCart(cx + shifter_success_x * zoomAmt - bgAdjustX, (shifter_success_y - 1.0f) * zoomAmt - bgAdjustY, shifter_success_w * zoomAmt, shifter_success_h * 1.1f * zoomAmt);
            	batcher.drawSprite(oo[0], oo[1], shifter_success_w * zoomAmt, shifter_success_h * 1.1f * zoomAmt, shifter_success_tr[shift_success_indicator]);
            	batcher.endBatch();
            	
            	shift_success_indicator_timer -= deltaTime;
            	if (shift_success_indicator_timer <= 0) {
            		shift_success_indicator = -1;
            		// Re-armed here so the next indicator starts with a full 1.0.
            		shift_success_indicator_timer = 1.0f;
            	}
            }
        }
        
        public void DrawShifter() {
            // Positions 0 to 4 are used, so shifter_pos_x and shifter_pos_y need at least five
            // entries.
            if (!dr[myD].fwd) {
                shifter_position = 0;
            } else if (c[myD] == 0.0f) {
                shifter_position = 4;
            } else {
                shifter_position = shift_gear[myD];
                // Gears above 3 reuse the third position.
                if (shifter_position > 3) {
                    shifter_position = 3;
                }
            }
            batcher.beginBatch(shifter_t);
            toCart(cx + shifter_plate_x * zoomAmt - bgAdjustX, shifter_plate_y * zoomAmt - bgAdjustY, shifter_plate_w * zoomAmt, shifter_plate_h * zoomAmt);
            batcher.drawSprite(oo[0], oo[1], shifter_plate_w * zoomAmt, shifter_plate_h * zoomAmt, shifter_plate_tr); // shifter plate
            batcher.endBatch();
            
            // The stick tint uses the alpha from presentShiftOption, so that method must run first
            // in a frame.
            batcher.beginBatch(shifter_t, 1.0f - shift_velocity_alpha, 1.0f, 1.0f - shift_velocity_alpha, 1.0f);
            toCart(cx + (shifter_plate_x + shifter_pos_x[shifter_position]) * zoomAmt - bgAdjustX, (shifter_plate_y + shifter_pos_y[shifter_position]) * zoomAmt  - bgAdjustY, shifter_w * zoomAmt, shifter_h * zoomAmt);
            batcher.drawSprite(oo[0], oo[1], shifter_w * zoomAmt, shifter_h * zoomAmt, shifter_tr); // shifter stick
            batcher.endBatch();
        }

    }
}
