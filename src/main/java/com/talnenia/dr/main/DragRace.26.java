package com.talnenia.dr.main;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.Lib;
import com.talnenia.dr.Screen;

public class DragRace extends GLGame {
    boolean do_sound_reload = true;

    public class GameInstance extends Screen {
        float cspg;

        public void NewDragster(int temp_dc, int temp_di) {
            // Buying runs only once per dragster index. A repeat call for an owned index does
            // nothing, and money is not taken again.
            if (!bought[temp_di]){
                if (!dragster_loaded){
                    ChangeState(6);
                }
                startMoneyRmTask(Lib.costD[temp_dc][temp_di]);
                bought[temp_di] = true;
                // The stored value is 2000 + dc*3 + di. For example, dc=1 and di=2 store 2005.
                ObscuredSharedPreferences.putInt(DragRace.this, "b[" + temp_dc + "][" + temp_di + "]", (2000 + temp_dc * 3 + temp_di));//SAVED
                ObscuredSharedPreferences.putInt(DragRace.this, "myDC", temp_dc);         //SAVED
                ObscuredSharedPreferences.putInt(DragRace.this, "myDI", temp_di);         //SAVED
                do_sound_reload = true;
                // Every key below is built from dr[myD].dC/dI, so the new dragster must be loaded
                // first. The store list is reloaded for the same class.
                LoadDragster(myD, me, 10);
                LoadStoreDragsters(dr[myD].dC);


                // The default motor is saved as both bought and current level, stored as 12310 +
                // the motor index. For example, motor 2 stores 12312.
                ObscuredSharedPreferences.putInt(DragRace.this, "mB[" + dr[myD].dC + "][" + dr[myD].dI + "][" + Lib.DMotorDefault[dr[myD].dC][dr[myD].dI] + "]", (12310 + Lib.DMotorDefault[dr[myD].dC][dr[myD].dI]));//SAVED
                ObscuredSharedPreferences.putInt(DragRace.this, "mL[" + dr[myD].dC + "][" + dr[myD].dI + "]", (12310 + Lib.DMotorDefault[dr[myD].dC][dr[myD].dI]));//SAVED
                // The six L slots of the new dragster start at 0.
                ObscuredSharedPreferences.putInt(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "L0", 0);//SAVED
                ObscuredSharedPreferences.putInt(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "L1", 0);//SAVED
                ObscuredSharedPreferences.putInt(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "L2", 0);//SAVED
                ObscuredSharedPreferences.putInt(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "L3", 0);//SAVED
                ObscuredSharedPreferences.putInt(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "L4", 0);//SAVED
                ObscuredSharedPreferences.putInt(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "L5", 0);//SAVED

                // The C slots start at 1f, except C4, which starts at 0f.
                ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "C0", 1f);//////SAVED
                ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "C1", 1f);//////SAVED
                ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "C2", 1f);//////SAVED
                ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "C3", 1f);//////SAVED
                ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "C4", 0f);//////SAVED
                ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "C5", 1f);//////SAVED

                // Parts 0–5 and 7 of the default motor are marked bought, each stored as 45600 +
                // part*10. For example, part 3 stores 45630.
                ObscuredSharedPreferences.putInt(DragRace.this, "mspB[" + dr[myD].dC + "][" + dr[myD].dI + "][" + Lib.DMotorDefault[dr[myD].dC][dr[myD].dI] + "][0][0]", (45600));//SPPartBought
                ObscuredSharedPreferences.putInt(DragRace.this, "mspB[" + dr[myD].dC + "][" + dr[myD].dI + "][" + Lib.DMotorDefault[dr[myD].dC][dr[myD].dI] + "][1][0]", (45610));//SPPartBought
                ObscuredSharedPreferences.putInt(DragRace.this, "mspB[" + dr[myD].dC + "][" + dr[myD].dI + "][" + Lib.DMotorDefault[dr[myD].dC][dr[myD].dI] + "][2][0]", (45620));//SPPartBought
                ObscuredSharedPreferences.putInt(DragRace.this, "mspB[" + dr[myD].dC + "][" + dr[myD].dI + "][" + Lib.DMotorDefault[dr[myD].dC][dr[myD].dI] + "][3][0]", (45630));//SPPartBought
                ObscuredSharedPreferences.putInt(DragRace.this, "mspB[" + dr[myD].dC + "][" + dr[myD].dI + "][" + Lib.DMotorDefault[dr[myD].dC][dr[myD].dI] + "][4][0]", (45640));//SPPartBought
                ObscuredSharedPreferences.putInt(DragRace.this, "mspB[" + dr[myD].dC + "][" + dr[myD].dI + "][" + Lib.DMotorDefault[dr[myD].dC][dr[myD].dI] + "][5][0]", (45650));//SPPartBought
                ObscuredSharedPreferences.putInt(DragRace.this, "mspB[" + dr[myD].dC + "][" + dr[myD].dI + "][" + Lib.DMotorDefault[dr[myD].dC][dr[myD].dI] + "][7][0]", (45670));//SPPartBought

                // Each of those parts starts at the same level value, 45600.
                ObscuredSharedPreferences.putInt(DragRace.this, "mspL[" + dr[myD].dC + "][" + dr[myD].dI + "][" + Lib.DMotorDefault[dr[myD].dC][dr[myD].dI] + "][0]", (45600));//SPPartLevel
                ObscuredSharedPreferences.putInt(DragRace.this, "mspL[" + dr[myD].dC + "][" + dr[myD].dI + "][" + Lib.DMotorDefault[dr[myD].dC][dr[myD].dI] + "][1]", (45600));//SPPartLevel
                ObscuredSharedPreferences.putInt(DragRace.this, "mspL[" + dr[myD].dC + "][" + dr[myD].dI + "][" + Lib.DMotorDefault[dr[myD].dC][dr[myD].dI] + "][2]", (45600));//SPPartLevel
                ObscuredSharedPreferences.putInt(DragRace.this, "mspL[" + dr[myD].dC + "][" + dr[myD].dI + "][" + Lib.DMotorDefault[dr[myD].dC][dr[myD].dI] + "][3]", (45600));//SPPartLevel
                ObscuredSharedPreferences.putInt(DragRace.this, "mspL[" + dr[myD].dC + "][" + dr[myD].dI + "][" + Lib.DMotorDefault[dr[myD].dC][dr[myD].dI] + "][4]", (45600));//SPPartLevel
                ObscuredSharedPreferences.putInt(DragRace.this, "mspL[" + dr[myD].dC + "][" + dr[myD].dI + "][" + Lib.DMotorDefault[dr[myD].dC][dr[myD].dI] + "][5]", (45600));//SPPartLevel
                ObscuredSharedPreferences.putInt(DragRace.this, "mspL[" + dr[myD].dC + "][" + dr[myD].dI + "][" + Lib.DMotorDefault[dr[myD].dC][dr[myD].dI] + "][7]", (45600));//SPPartLevel

                // This is computed after LoadDragster, so it uses the new dragster's mI and hp.
                ObscuredSharedPreferences.putFloat(DragRace.this, "ttgl[" + dr[myD].dC + "][" + dr[myD].dI + "]", (CalculateSetupPowerGauge()));


                ttgaugePow = CalculateSetupPowerGauge();
                // Wheel ownership is keyed by class and wheel index, not by dragster index.
                ObscuredSharedPreferences.putBoolean(DragRace.this, "wheelBought[" + dr[myD].dC + "][" + Lib.DWheelDefault[dr[myD].dC][dr[myD].dI] + "]", true);
            }
        }

        /**
         * For example, mI=1 and hp=20 give (50+100+50)/500*120 = 48. With mI=2 and hp=100 the
         * result is 156, which is cut to 120.
         */
        public float CalculateSetupPowerGauge() {
            cspg = (float) (((float) (dr[myD].mI * 50) + (dr[myD].hp * 5f) + 50f) / 500f) * 120f;
            // ((mI*50)+(hp*5)+50)/500 scaled to the gauge, capped at 120
            if (cspg > 120f) {
                cspg = 120f;
            }
            return cspg;
        }
    }
}
