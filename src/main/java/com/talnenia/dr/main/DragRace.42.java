package com.talnenia.dr.main;

import com.talnenia.dr.GLGame;
import com.talnenia.dr.GLGraphics;
import com.talnenia.dr.Input;
import com.talnenia.dr.Screen;
import java.util.List;

/**
 * Game class whose inner Screen drives the setup and tuning screen of the current dragster
 * dr[myD].
 */
public class DragRace extends GLGame {

    /**
     * Setup screen state. Touch handling compares press, drag and release positions across events,
     * so the fields below persist between frames.
     */
    public class GameInstance extends Screen {
        public GLGraphics glGraphics;
        boolean isDown = false;
        int presentSubSetupType = -1;

        List<Input.TouchEvent> touchEvents;
        Input.TouchEvent event;

        boolean tractorTransitionDirection;

        /**
         * The touch loop bounds itself with len, not this field.
         */
        int length;
        boolean nextClass;

        boolean loadFirstSetup = true;

        // Per-frame update of the setup screen: animates the tractor transition
        // between dragsters, otherwise handles touch input on the setup/tuning screens.
        public void updateSetup(float deltaTime) {

            touchEvents = game.getInput().getTouchEvents();
            len = touchEvents.size();


            // While the tractor transition runs, touch input is not processed. Touches only take
            // effect once tractorSetupTransition is false again.
            if (tractorSetupTransition) {
                showSmoke = true;
                rwA -= 75;

                // Phase one: the tractor drives the current dragster off to the right until
                // tractorSetupLeft reaches 430.
                if (tractorSetupLeft > tractorSetupLeftPos && tractorSetupLeft < 430) {

                    // The dragster rocks while it is towed. On the way up, each frame adds 8% of
                    // angleAmt and then shrinks angleAmt by 8%. With upAmt 20, the first step adds
                    // 1.6 and leaves angleAmt at 18.4, so the steps add up toward upAmt in total.
                    if (updatesetup_tractorAngleIncreasing) {
                        dr[myD].angle = dr[myD].angle + (0.08f * angleAmt);
                        angleAmt -= angleAmt * .08f;
                        if (dr[myD].angle > upAmt) {
                            updatesetup_tractorAngleIncreasing = false;
                            angleAmt = .1f;
                        }
                    } else {
                        // On the way down, the step starts at 0.1 and grows by 20% per frame (0.1,
                        // 0.12, 0.144, ...) until the angle is at or below 1. The next rise then
                        // uses the smaller upAmt of 10.
                        if (dr[myD].angle > 1) {
                            dr[myD].angle = dr[myD].angle - angleAmt;
                            angleAmt *= 1.2f;
                        } else {
                            updatesetup_tractorAngleIncreasing = true;
                            upAmt = 10;
                            angleAmt = upAmt;
                        }
                    }
                    setupSmallWheel -= 40;
                    setupBigWheel -= 30;

                    // Tow speed grows by 5% per frame from the 0.1 set on the tap (0.1, 0.105,
                    // 0.110, ...) and stops growing once it reaches 10.
                    if (updateSetupAccel < 10) {
                        updateSetupAccel = updateSetupAccel * 1.05f;
                    }

                    // The small wheel spins faster each frame, because its angle rate climbs by 3
                    // per frame.
                    setupSmallWheelAngleRate += 3;
                    setupSmallWheelAngle -= setupSmallWheelAngleRate;
                    tractorSetupLeft += updateSetupAccel;
                } else {
                    // Phase two: past 430, the dragster is swapped exactly once, guarded by
                    // changedSetupTractor. The tractor restarts at -200, left of the visible area.
                    if (tractorSetupLeft > tractorSetupLeftPos) {

                        if (!changedSetupTractor) {
                            changedSetupTractor = true;
                            NextSetupTractorClassAndIndex();
                            tractorSetupLeft = -200;

                            DragRace.this.LoadDragster(myD, me, 15);

                            // Target position centres the new dragster at x = 200. For example,
                            // DISW 100 with setupDragsterSizeMult 2 gives 200 - 100 = 100.
                            tractorSetupLeftPos = 200 - dr[myD].DISW * setupDragsterSizeMult / 2;
                            dr[myD].angle = 0.1f;
                        }

                        tractorSetupLeft += 10;
                    } else {
                        // Phase three: the tractor drives in 10 per frame. It stops once it is
                        // within 10 of the target, and that ends the transition.
                        if (tractorSetupLeft < tractorSetupLeftPos - 10) {
                            setupSmallWheel -= 30;
                            setupBigWheel -= 20;
                            tractorSetupLeft += 10;
                        } else {
                            tractorSetupTransition = false;
                            tractorSetupLeft = tractorSetupLeft + 1;
                        }
                    }
                }
            } else {
                for (int butt = 0; butt < len; butt++) {

                    // Any touch event resets the idle counter.
                    idleCount = 0;
                    event = touchEvents.get(butt);


                    // Converts screen pixels to world units, with y flipped so the bottom of the
                    // screen is 0. On a 480-pixel-high screen, event.y = 120 maps to 0.75 *
                    // WORLD_HEIGHT.
                    touchPos.x = ((float) event.x / glGraphics.getWidth()) * WORLD_WIDTH;
                    touchPos.y = (1 - ((float) event.y / glGraphics.getHeight())) * WORLD_HEIGHT;

                    // A release in the upper-left area, while networked games are flagged as
                    // available, leaves for state 12. It also pushes the bubble back to 380 and
                    // clears the flag so it is not offered again at once.
                    if (event.type == 1 && countnet_games_available
                            && touchPos.y > 200 && touchPos.x < 200 - countnet_bubble_pos) {
                        countnet_bubble_pos = 380;
                        countnet_games_available = false;
                        load_net_first = true;
                        ChangeState(12);

                        touchEvents = game.getInput().getTouchEvents();
                    }

                    // Type 0 is handled as a press. It records the start point that later tap,
                    // drag and snap checks compare against.
                    if (event.type == 0) {
                        isDown = true;
                        snapToPart = true;
                        checkIfUpIsForClick = false;
                        lastDown = touchPos.x;
                        lastDrag = touchPos.x;
                        origX = touchPos.x;
                        origY = touchPos.y;
                        showPartName = false;
                    }

                    // Bottom strip below y 40 holds three buttons split at x 133 and 266. The
                    // middle one is ignored while a setup category is open.
                    if (touchPos.y < 40 && !(touchPos.x >= 133 && touchPos.x <= 266 && presentSetupType != -1)) {
                        if (event.type == 1) {
                            lastUp = touchPos.x;
                            isDown = false;
                            // A release counts as a tap only if it lies within 6 world units of
                            // the press horizontally. Larger moves are treated as a swipe and snap
                            // the part list instead.
                            if (lastDown - lastUp < 6 && lastDown - lastUp > -6) {

                                loadFirstSetup = true;
                                PlayBlip();
                                // Left button returns to lastState, middle buys money, right goes
                                // to state 7. ResetSetup runs after any of the three.
                                if (touchPos.x < 133) {
                                    ChangeState(lastState);
                                } else {
                                    if (touchPos.x < 266) {
                                        DragRace.this.GoBuyMoneyInRace(100000);
                                        showATMOptions = false;
                                    } else {
                                        ChangeState(7);
                                    }
                                }
                                ResetSetup();
                            } else {
                                try {
                                    SetPartSnap();
                                } catch (Exception e) {

                                }
                            }
                        }
                    } else {

                        // Top 20% of the world starts a dragster change. This only happens on a
                        // release, with no drag in progress and no setup option open.
                        if (touchPos.y > WORLD_HEIGHT * .8f && !dragged && !doingSetupOption) {

                            if (event.type == 1) {
                                isDown = false;
                                // The upper-left corner (y above 230, x below 200) always moves
                                // forward and also sets nextClass. Elsewhere the direction follows
                                // which half was tapped.
                                if (touchPos.y > 230 && touchPos.x < 200) {
                                    SmokeCreate();
                                    changedSetupTractor = false;
                                    tractorSetupTransition = true;
                                    ResetSetup();
                                    updatesetup_tractorAngleIncreasing = true;
                                    upAmt = 20;
                                    angleAmt = upAmt;
                                    updateSetupAccel = .1f;

                                    minY = -1000000;

                                    // The current height is saved under this dragster's dC/dI key
                                    // before the transition swaps dragsters.
                                    ObscuredSharedPreferences.putFloat(DragRace.this, "height[" + dr[myD].dC + "][" + dr[myD].dI + "]", dr[myD].height);
                                    tractorTransitionDirection = true;
                                    nextClass = true;
                                } else {
                                    SmokeCreate();
                                    changedSetupTractor = false;
                                    tractorSetupTransition = true;
                                    ResetSetup();
                                    updatesetup_tractorAngleIncreasing = true;
                                    upAmt = 20;

                                    angleAmt = upAmt;
                                    updateSetupAccel = .1f;

                                    minY = -1000000;
                                    ObscuredSharedPreferences.putFloat(DragRace.this, "height[" + dr[myD].dC + "][" + dr[myD].dI + "]",
                                            dr[myD].height);
                                    if (touchPos.x < 200) {
                                        tractorTransitionDirection = false;

                                    } else {
                                        tractorTransitionDirection = true;
                                    }
                                }
                            }
                        } else {
                            // Left column (x below 55) acts as a menu. The y bands 94-120, 124-158
                            // and 158-184 select setup types 2, 1 and 0. Categories already open
                            // are not reselected.
                            if (touchPos.x < 55) {
                                if (event.type == 1) {
                                    isDown = false;
                                    lastUp = touchPos.x;
                                    if (lastDown - lastUp < 6 && lastDown - lastUp > -6) {
                                        if (showDyno && touchPos.y > 45 && touchPos.y < 80) {

                                            // Buying the dyno requires at least 500 money.
                                            if (money >= 500) {
                                                startMoneyRmTask(100);
                                                boughtDyno = true;
                                                showDyno = false;
                                                runDyno = true;
                                            }

                                        } else {
                                            if (touchPos.y > 94 && touchPos.y < 120) {
                                                presentSetupType = 2;
                                            } else {
                                                if (touchPos.y > 124 && touchPos.y < 158) {
                                                    if (presentSetupType != 1) {
                                                        SelectSetupCategory(1, 3);
                                                    }
                                                } else {
                                                    if (touchPos.y > 158 && touchPos.y < 184) {
                                                        if (presentSetupType != 0) {
                                                            SelectSetupCategory(0, 5);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        SetPartSnap();
                                    }
                                }
                            } else if (touchPos.x > 345) {
                                if (event.type == 1) {
                                    isDown = false;
                                    lastUp = touchPos.x;
                                    if (lastDown - lastUp < 6 && lastDown - lastUp > -6) {
                                        // When a sub-category above 9 is open, the 45-80 band
                                        // closes it and reopens its parent category, 3 or 4.
                                        if (presentSubSetupType > 9 && touchPos.y > 45 && touchPos.y < 80) {
                                            presentSubSetupType = -1;

                                            if (presentSetupType == 3) {
                                                SelectSetupCategory(3, 4);
                                            } else {
                                                if (presentSetupType == 4) {
                                                    SelectSetupCategory(4, 4);
                                                }
                                            }
                                        } else {
                                            // The 94-120 band leaves for state 13. The other two
                                            // bands open categories 4 and 3, but never for jet
                                            // dragsters.
                                            if (touchPos.y > 94 && touchPos.y < 120) {
                                                ResetSetup();
                                                state = 13;
                                            } else {
                                                if (touchPos.y > 124 && touchPos.y < 158) {
                                                    if (presentSetupType != 4 && !dr[myD].jet) {
                                                        SelectSetupCategory(4, 4);
                                                    }
                                                } else {
                                                    if (touchPos.y > 158 && touchPos.y < 184) {
                                                        if (presentSetupType != 3 && !dr[myD].jet) {
                                                            SelectSetupCategory(3, 4);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        SetPartSnap();
                                    }
                                }
                            } else if (presentSetupType == -1 && !dragged) {
                                if (event.type == 1) {
                                    lastUp = touchPos.x;
                                    if (lastDown - lastUp < 6 && lastDown - lastUp > -6 && money >= dr[myD].damagecost && dr[myD].damage > 0) {

                                        PlayBlip();
                                        startMoneyRmTask(dr[myD].damagecost);
                                        dr[myD].damage = 0;
                                        dr[myD].damagecost = 0;
                                        ObscuredSharedPreferences.putFloat(DragRace.this, "damage[" + dr[myD].dC + "][" + dr[myD].dI + "]", 0);
                                        ObscuredSharedPreferences.putInt(DragRace.this, "damagecost[" + dr[myD].dC + "][" + dr[myD].dI + "]", 0);
                                    }
                                }
                            } else if (presentSetupType == 2) {

                                // For setup type 2, a press above y 120 raises willieStop by 1 and
                                // a press below lowers it. It stays within 2..25 and each change
                                // is saved at once.
                                if (dr[myD].willieBar) {
                                    if (event.type == 0) {
                                        if (touchPos.y > 120) {

                                            if (dr[myD].willieStop < 25) {
                                                dr[myD].willieStop += 1;
                                                ObscuredSharedPreferences.putInt(DragRace.this, "wbl[" + dr[myD].dC + "][" + dr[myD].dI + "]", dr[myD].willieStop);
                                            }
                                        } else {
                                            if (dr[myD].willieStop > 2) {
                                                dr[myD].willieStop -= 1;
                                                ObscuredSharedPreferences.putInt(DragRace.this, "wbl[" + dr[myD].dC + "][" + dr[myD].dI + "]", dr[myD].willieStop);
                                            }
                                        }
                                    }
                                } else {
                                    // Buying the wheelie bar costs 1500 and is stored per
                                    // dragster. loadPart and the rectangle that follows drive the
                                    // part-load display, placed relative to the current scroll.
                                    if (event.type == 1) {
                                        if (money >= 1500) {
                                            startMoneyRmTask(1500);
                                            ObscuredSharedPreferences.putBoolean(DragRace.this, "wb[" + dr[myD].dC + "][" + dr[myD].dI + "]", true);
                                            dr[myD].willieBar = true;
                                            loadPart = true;
                                            loadPartX = presentSetupScrlAmt + 145;
                                            loadPartY = 70;
                                            loadPartW = 114;
                                            loadPartH = 55;
                                        }
                                    }
                                }
                            } else if (presentSetupType < 5) {
                                // Type 2 is handled as a drag. The part list scrolls only if the
                                // press began in the centre band between x 55 and 345.
                                if (event.type == 2) {
                                    if ((origX > 55) & (origX < 345)) {
                                        dragged = true;
                                        if (!((slideScreenAmt < 0) && (touchPos.x - lastDrag > 0))
                                                && !((slideScreenAmt > 0) && (touchPos.x - lastDrag < 0))) {
                                            slideScreenAmt = touchPos.x - origX;
                                        }
                                        slideScreenAmt = touchPos.x - lastDrag;
                                    }
                                    lastDrag = touchPos.x;
                                }
                                if (event.type == 1) {
                                    isDown = false;
                                    lastUp = touchPos.x;
                                    if (lastDown - lastUp < 6 && lastDown - lastUp > -6) {
                                        // Above y 90, taps on the two arrow areas step snappingTo.
                                        // It stays within 0..partCost.length - 1.
                                        if (touchPos.y > 90) {
                                            if (touchPos.x > 90 && touchPos.x < 150 && !dragged) {
                                                if (snappingTo < partCost.length - 1) {
                                                    ++snappingTo;
                                                    snapToPart = true;
                                                }
                                            } else {
                                                if (touchPos.x > 250 && touchPos.x < 325 && !dragged) {
                                                    if (snappingTo > 0) {
                                                        --snappingTo;
                                                        snapToPart = true;
                                                    }
                                                } else {
                                                    SetPartSnap();
                                                }
                                            }
                                        } else {
                                            // Below y 90, a tap buys or toggles the selected part.
                                            // Ownership comes from stored values that default to
                                            // -1 when absent.
                                            if (presentSetupType == 0) {
                                                // Slots 0 and 3 count as owned only when the stored
                                                // value equals the exact number tested. Other slots
                                                // count as owned for any stored value of 0 or more.
                                                if (snappingTo == 0) {
                                                    // The mpB, port and bore keys include mI as well as
                                                    // dC and dI, so these records are kept per mI.
                                                    if (ObscuredSharedPreferences.getInt(DragRace.this, "mpB[" + dr[myD].dC + "][" + dr[myD].dI + "]["
                                                            + dr[myD].mI + "][0][0]", -1) == 12300) {
                                                        setupPartBuy(false, 0, partEquipped[snappingTo]);
                                                    } else {
                                                        setupPartBuy(true, partCost[snappingTo], false);
                                                    }
                                                } else {
                                                    if (snappingTo == 1) {
                                                        if (ObscuredSharedPreferences.getInt(DragRace.this, "pB[" + dr[myD].dC + "][" + dr[myD].dI + "][0]["
                                                                + snappingTo + "]", -1) > -1) {
                                                            // Slot 1 passes dr.shifts as its equipped state
                                                            // instead of partEquipped.
                                                            setupPartBuy(false, 0, dr[myD].shifts);
                                                        } else {
                                                            setupPartBuy(true, partCost[snappingTo], false);
                                                        }
                                                    } else {
                                                        if (snappingTo == 3) {
                                                            if (ObscuredSharedPreferences.getInt(DragRace.this, "mpB[" + dr[myD].dC + "][" + dr[myD].dI + "]["
                                                                    + dr[myD].mI + "][0][3]", -1) == 12303) {
                                                                setupPartBuy(false, 0, partEquipped[snappingTo]);
                                                            } else {
                                                                setupPartBuy(true, partCost[snappingTo], false);
                                                            }
                                                        } else {
                                                            if (snappingTo == 4) {
                                                                if (ObscuredSharedPreferences.getInt(DragRace.this, "pB[" + dr[myD].dC + "][" + dr[myD].dI + "][0]["
                                                                        + snappingTo + "]", -1) > -1) {
                                                                    setupPartBuy(false, 0, partEquipped[snappingTo]);
                                                                } else {
                                                                    setupPartBuy(true, partCost[snappingTo], false);
                                                                }
                                                            } else {
                                                                if (ObscuredSharedPreferences.getInt(DragRace.this, "pB[" + dr[myD].dC + "][" + dr[myD].dI + "][0]["
                                                                        + snappingTo + "]", -1) > -1) {
                                                                    setupPartBuy(false, 0, partEquipped[snappingTo]);
                                                                } else {
                                                                    setupPartBuy(true, partCost[snappingTo], false);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            } else {
                                                if (presentSetupType == 1) {
                                                    if (ObscuredSharedPreferences.getInt(DragRace.this, "mB[" + dr[myD].dC + "][" + dr[myD].dI + "][" + snappingTo + "]", -1) > -1) {
                                                        setupPartBuy(false, 0, partEquipped[snappingTo]);
                                                    } else {
                                                        setupPartBuy(true, partCost[snappingTo], false);
                                                    }
                                                } else {
                                                    if (presentSetupType == 3) {
                                                        // For setup type 3 with no sub-category open, slots
                                                        // 0-2 open sub-category 10 with 3, 4 or 5 entries. A
                                                        // higher slot buys the port.
                                                        if (presentSubSetupType > -1) {
                                                            setupSubPartBuy(partEquipped[snappingTo]);
                                                        } else {
                                                            if (snappingTo < 3) {
                                                                if (snappingTo == 0) {
                                                                    SelectSetupCategory(10, 3);
                                                                } else {
                                                                    if (snappingTo == 1) {
                                                                        SelectSetupCategory(10, 4);
                                                                    } else {
                                                                        if (snappingTo == 2) {
                                                                            SelectSetupCategory(10, 5);
                                                                        } else {
                                                                            SelectSetupCategory(10, 6);
                                                                        }
                                                                    }
                                                                }
                                                            } else {
                                                                // The port costs 5000 and is bought only once per
                                                                // dC/dI/mI. After the purchase the category is
                                                                // rebuilt and the dragster is reloaded.
                                                                if (ObscuredSharedPreferences.getInt(DragRace.this, "port[" + dr[myD].dC + "][" + dr[myD].dI + "]["
                                                                        + dr[myD].mI + "]", -1) < 0 && money >= 5000) {
                                                                    startMoneyRmTask(5000);
                                                                    dr[myD].port = 1;
                                                                    ObscuredSharedPreferences.putInt(DragRace.this, "port[" + dr[myD].dC + "][" + dr[myD].dI + "]["
                                                                            + dr[myD].mI + "]", dr[myD].port);
                                                                    SelectSetupCategory(3, 3);
                                                                    DragRace.this.LoadDragster(myD, me, 200);
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        if (presentSetupType == 4) {
                                                            if (presentSubSetupType > -1) {
                                                                setupSubPartBuy(partEquipped[snappingTo]);
                                                            } else {
                                                                // For setup type 4 with no sub-category open, slots
                                                                // 0-2 open sub-category 11. Slot 2 sizes it from the
                                                                // current bore value. A higher slot buys the bore
                                                                // once for 5000.
                                                                if (snappingTo < 3) {
                                                                    if (snappingTo == 0) {
                                                                        SelectSetupCategory(11, 2);
                                                                    } else {
                                                                        if (snappingTo == 1) {
                                                                            SelectSetupCategory(11, 7);
                                                                        } else {
                                                                            SelectSetupCategory(11, dr[myD].bore);
                                                                        }
                                                                    }
                                                                } else {
                                                                    if (ObscuredSharedPreferences.getInt(DragRace.this, "bore[" + dr[myD].dC + "][" + dr[myD].dI + "]["
                                                                            + dr[myD].mI + "]", -1) < 0 && money >= 5000) {
                                                                        startMoneyRmTask(5000);
                                                                        dr[myD].bore = 1;
                                                                        ObscuredSharedPreferences.putInt(DragRace.this, "bore[" + dr[myD].dC + "][" + dr[myD].dI + "]["
                                                                                + dr[myD].mI + "]", dr[myD].bore);
                                                                        SelectSetupCategory(4, 3);
                                                                        DragRace.this.LoadDragster(myD, me, 300);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // The part name is shown after any tap below y 90,
                                            // whether or not a purchase went through.
                                            showPartName = true;
                                        }
                                        // dragged is cleared only here, on a tap inside this
                                        // branch. Until then the tap-only checks elsewhere stay
                                        // disabled.
                                        dragged = false;
                                    } else {
                                        SetPartSnap();
                                    }
                                }
                            } else {
                                // recordDisplay takes values 0..3. A tap on the left half swaps 0
                                // with 1 and 2 with 3. A tap on the right half swaps 0 with 2 and
                                // 1 with 3. Taps count only below y 70 and when myId is set.
                                if (presentSetupType == 5) {
                                    if (event.type == 1) {
                                        lastUp = touchPos.x;
                                        if (lastDown - lastUp < 6 && lastDown - lastUp > -6 && myId > -1 && touchPos.y < 70) {

                                            if (touchPos.x < 200) {
                                                if (recordDisplay < 2) {
                                                    if (recordDisplay == 0) {
                                                        recordDisplay = 1;
                                                    } else {
                                                        recordDisplay = 0;
                                                    }
                                                } else {
                                                    if (recordDisplay == 2) {
                                                        recordDisplay = 3;
                                                    } else {
                                                        recordDisplay = 2;
                                                    }
                                                }
                                            } else {
                                                if (recordDisplay < 2) {
                                                    if (recordDisplay == 0) {
                                                        recordDisplay = 2;
                                                    } else {
                                                        recordDisplay = 3;
                                                    }
                                                } else {
                                                    if (recordDisplay == 2) {
                                                        recordDisplay = 0;
                                                    } else {
                                                        recordDisplay = 1;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (slideScreenAmt > 2 || slideScreenAmt < 2) {
                // Scroll momentum decays by 5% per frame, for example 10, 9.5, 9.025.
                slideScreenAmt *= .95f;
            } else {
                slideScreenAmt = 0;
            }
        }
    }
}
