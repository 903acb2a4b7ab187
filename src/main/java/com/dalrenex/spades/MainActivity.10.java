package com.dalrenex.spades;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.dalrenex.spades.util.AppData;
import com.dalrenex.spades.util.CircularImageView;
import com.dalrenex.spades.util.Logger;
import com.dalrenex.spades.util.PreferenceManager;

import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends Activity implements View.OnClickListener {

    Random random = new Random();
    int teamRedBags = 0, rightRoundScore = 0, rightUserBags = 0, bottomUserBags = 0;
    boolean isNilRound = false, bottomUserPenalized = false, isLeftTurnDone = false, isTopTurnDone = false, isRightTurnDone = false, isBlindRound = false;
    public static boolean nilluser = false, nillleft = false, nilltop = false, nillright = false;
    public static boolean blinduser = false, blindleft = false, blindtop = false, blindright = false;
    int leftRoundScore = 0, leadSeat = 0;

    static int avatarIndexTwo;
    static int avatarIndexOne;
    static int avatarIndexThree;

    TextView bidText, bidValueText, bidValueView, bottomScoreText, bottomNameText, eastTopLabel, leftScoreText, bottomTricksText;
    ImageView cardOne, cardTwo, cardThree, bottomUserThrowCardPopup;
    CircularImageView bottomUserProfile, avatarOne, avatarTwo, avatarThree;
    PartnershipWinnermodel partnershipWinnerModel;

    private AppData myData = AppData.getInstance();

    public void setPartnershipResult() {
        // Bids and tricks are read back from on-screen text, so every one of these TextViews must
        // hold a plain integer. Empty or non-numeric text throws NumberFormatException before
        // anything is stored, and nothing catches it here.
        partnershipWinnerModel.setBottombid(Integer.parseInt(bidValueText.getText().toString()));
        partnershipWinnerModel.setLeftbid(Integer.parseInt(bottomNameText.getText().toString()));
        partnershipWinnerModel.setTopbid(Integer.parseInt(bidValueView.getText().toString()));
        partnershipWinnerModel.setRightbid(Integer.parseInt(bidText.getText().toString()));
        // The left and right seats form the red team, and bottom and top form the green team.
        // These sums are the team bids used for bags and points below.
        partnershipWinnerModel.setTeamrtbid(partnershipWinnerModel.getLeftbid() + partnershipWinnerModel.getRightbid());
        partnershipWinnerModel.setTeamgtbid(partnershipWinnerModel.getBottombid() + partnershipWinnerModel.getTopbid());

        partnershipWinnerModel.setBotomhath(Integer.parseInt(bottomTricksText.getText().toString()));
        partnershipWinnerModel.setLefthath(Integer.parseInt(bottomScoreText.getText().toString()));
        partnershipWinnerModel.setTophath(Integer.parseInt(leftScoreText.getText().toString()));
        partnershipWinnerModel.setRighthath(Integer.parseInt(eastTopLabel.getText().toString()));
        partnershipWinnerModel.setTeamrmade(partnershipWinnerModel.getLefthath() + partnershipWinnerModel.getRighthath());
        partnershipWinnerModel.setTeamgmade(partnershipWinnerModel.getBotomhath() + partnershipWinnerModel.getTophath());

        // The per-seat bag (overtrick) count is set only when tricks exceed the bid. Otherwise the
        // field keeps its prior value, which for a fresh model is whatever its default is.
        if (partnershipWinnerModel.getBotomhath() > partnershipWinnerModel.getBottombid()) {
            partnershipWinnerModel.setBottomrbag(partnershipWinnerModel.getBotomhath() - partnershipWinnerModel.getBottombid());
        }
        if (partnershipWinnerModel.getLefthath() > partnershipWinnerModel.getLeftbid()) {
            partnershipWinnerModel.setLeftrbag(partnershipWinnerModel.getLefthath() - partnershipWinnerModel.getLeftbid());
        }
        if (partnershipWinnerModel.getTophath() > partnershipWinnerModel.getTopbid()) {
            partnershipWinnerModel.setToprbag(partnershipWinnerModel.getTophath() - partnershipWinnerModel.getTopbid());
        }
        if (partnershipWinnerModel.getRighthath() > partnershipWinnerModel.getRightbid()) {
            partnershipWinnerModel.setRightrbag(partnershipWinnerModel.getRighthath() - partnershipWinnerModel.getRightbid());
        }
        if (partnershipWinnerModel.getTeamgmade() > partnershipWinnerModel.getTeamgtnid()) {
            partnershipWinnerModel.setTeamGreenRoundBag(partnershipWinnerModel.getTeamgmade() - partnershipWinnerModel.getTeamgtnid());
        }
        if (partnershipWinnerModel.getTeamrmade() > partnershipWinnerModel.getTeamrtbid()) {
            partnershipWinnerModel.setTeamrbag(partnershipWinnerModel.getTeamrmade() - partnershipWinnerModel.getTeamrtbid());
        }

        // nil bonous
        if (nilluser && partnershipWinnerModel.getBotomhath() == 0) {
            partnershipWinnerModel.setBottombonous(100);
        } else if (nilluser && partnershipWinnerModel.getBotomhath() > 0) {

            partnershipWinnerModel.setBottombonous(-100);
        }
        if (nillleft && partnershipWinnerModel.getLefthath() == 0) {

            partnershipWinnerModel.setLeftbonous(100);
        } else if (nillleft && partnershipWinnerModel.getLefthath() > 0) {

            partnershipWinnerModel.setLeftbonous(-100);
        }
        if (nilltop && partnershipWinnerModel.getTophath() == 0) {

            partnershipWinnerModel.setTopbonous(100);
        } else if (nilltop && partnershipWinnerModel.getTophath() > 0) {

            partnershipWinnerModel.setTopbonous(-100);
        }
        if (nillright && partnershipWinnerModel.getRighthath() == 0) {

            partnershipWinnerModel.setRightbonous(100);
        } else if (nillright && partnershipWinnerModel.getRighthath() > 0) {

            partnershipWinnerModel.setRightbonous(-100);
        }

        // blind bonous
        if (blinduser && partnershipWinnerModel.getBotomhath() == 0) {
            partnershipWinnerModel.setBottombonous(200);
        } else if (blinduser && partnershipWinnerModel.getBotomhath() > 0) {
            partnershipWinnerModel.setBottombonous(-200);
        }
        if (blindleft && partnershipWinnerModel.getLefthath() == 0) {
            partnershipWinnerModel.setLeftbonous(200);
        } else if (blindleft && partnershipWinnerModel.getLefthath() > 0) {
            partnershipWinnerModel.setLeftbonous(-200);
        }
        if (blindtop && partnershipWinnerModel.getTophath() == 0) {

            partnershipWinnerModel.setTopbonous(200);
        } else if (blindtop && partnershipWinnerModel.getTophath() > 0) {

            partnershipWinnerModel.setTopbonous(-200);
        }
        if (blindright && partnershipWinnerModel.getRighthath() == 0) {
            partnershipWinnerModel.setRightbonous(200);
        } else if (blindright && partnershipWinnerModel.getRighthath() > 0) {
            partnershipWinnerModel.setRightbonous(-200);
        }


        partnershipWinnerModel.setTeamgbonous(partnershipWinnerModel.getBottombonous() + partnershipWinnerModel.getTopbonous());
        partnershipWinnerModel.setTeamrbonous(partnershipWinnerModel.getLeftbonous() + partnershipWinnerModel.getRightbonous());


        Logger.Print();
        int point = 0;
        // A team that makes its bid scores 10 per bid trick plus 1 per extra trick. A bid of 5
        // with 7 made gives 52. A miss gives bid × -10, so the same bid with 4 made gives -50. The
        // nil/blind bonus is added afterwards in both cases.
        if (partnershipWinnerModel.getTeamgmade() >= partnershipWinnerModel.getTeamgtnid()) {
            point = (partnershipWinnerModel.getTeamgtnid() * 10) + (partnershipWinnerModel.getTeamgmade() - partnershipWinnerModel.getTeamgtnid());
        } else {
            point = (partnershipWinnerModel.getTeamgtnid() * -10);
        }
        point = point + partnershipWinnerModel.getTeamgbonous();
        partnershipWinnerModel.setTeamGreenRoundPoint(point);


        int redpoint = 0;
        if (partnershipWinnerModel.getTeamrmade() >= partnershipWinnerModel.getTeamrtbid()) {

            redpoint = (partnershipWinnerModel.getTeamrtbid() * 10) + (partnershipWinnerModel.getTeamrmade() - partnershipWinnerModel.getTeamrtbid());


        } else {
            redpoint = (partnershipWinnerModel.getTeamrtbid() * -10);
        }
        redpoint = redpoint + partnershipWinnerModel.getTeamrbonous();
        partnershipWinnerModel.setTeamRedRoundPoint(redpoint);
        Logger.Print();

        // The first round has no earlier model to add to, so the round values become the totals.
        // Later rounds add to the last entry in modelArray. That makes the list order the
        // running-score chain: each entry's totals depend on the one appended just before it.
        if (myData.modelArray.size() == 0) {
            partnershipWinnerModel.setTeamGreenTotalBag(partnershipWinnerModel.getTeamGreenRoundBag());
            partnershipWinnerModel.setTeamGreenTotalPoint(partnershipWinnerModel.getTeamGreenRoundPoint());
            partnershipWinnerModel.setTeamRedTotalBag(partnershipWinnerModel.getTeamrbag());
            partnershipWinnerModel.setTeamRedTotalPoint(partnershipWinnerModel.getTeamRedRoundPoint());
            Logger.Print();
        } else {
            partnershipWinnerModel.setTeamGreenTotalBag(partnershipWinnerModel.getTeamGreenRoundBag() + myData.modelArray.get(myData.modelArray.size() - 1).getTeamGreenTotalBag());
            partnershipWinnerModel.setTeamGreenTotalPoint(partnershipWinnerModel.getTeamGreenRoundPoint() + myData.modelArray.get(myData.modelArray.size() - 1).getTeamGreenTotalPoint());


            partnershipWinnerModel.setTeamRedTotalBag(partnershipWinnerModel.getTeamrbag() + myData.modelArray.get(myData.modelArray.size() - 1).getTeamRedTotalBag());
            partnershipWinnerModel.setTeamRedTotalPoint(partnershipWinnerModel.getTeamRedRoundPoint() + myData.modelArray.get(myData.modelArray.size() - 1).getTeamRedTotalPoint());

        }
        leadSeat = partnershipWinnerModel.getTeamGreenTotalBag();
        teamRedBags = partnershipWinnerModel.getTeamRedTotalBag();
        Logger.Print();
        // Green team bags roll over at 10. Subtracting 10 keeps the remainder as the new total, so
        // 12 accumulated bags become 2 carried forward with a -100 penalty on the total points.
        // The flag set here makes later rounds take the else-if branch below.
        if (leadSeat >= 10) {
            leadSeat -= 10;
            isBlindRound = true;
            partnershipWinnerModel.setTeamGreenPanalty(-100);
            partnershipWinnerModel.setTeamGreenTotalBag(leadSeat);
            partnershipWinnerModel.setTeamGreenTotalPoint(partnershipWinnerModel.getTeamGreenTotalPoint() + partnershipWinnerModel.getTeamGreenPanalty());
        } else if (isBlindRound) {
            partnershipWinnerModel.setTeamGreenPanalty(0);
            partnershipWinnerModel.setTeamGreenTotalBag(leadSeat % 10);
        } else {
            partnershipWinnerModel.setTeamGreenPanalty(0);
            Logger.Print();
        }
        // Red team bags follow the same 10-bag rule as green: 13 bags become 3 carried forward and
        // -100 on the red total. isNilRound only acts here as the marker that red has been
        // penalized at least once.
        if (teamRedBags >= 10) {
            teamRedBags -= 10;
            isNilRound = true;
            partnershipWinnerModel.setTeamRedPanalty(-100);
            partnershipWinnerModel.setTeamRedTotalBag(teamRedBags);
            partnershipWinnerModel.setTeamRedTotalPoint(partnershipWinnerModel.getTeamRedTotalPoint() + partnershipWinnerModel.getTeamRedPanalty());
        } else if (isNilRound) {
            partnershipWinnerModel.setTeamRedPanalty(0);
            partnershipWinnerModel.setTeamRedTotalBag(teamRedBags % 10);
        } else {
            partnershipWinnerModel.setTeamRedPanalty(0);
            Logger.Print();
        }
        // This is appended last, so the bag and penalty adjustments above are already in the
        // totals that the next round reads back. The same model instance is added every time this
        // runs.
        myData.modelArray.add(partnershipWinnerModel);

    }


    /**
     * This redraws the last trick. previousBaseSuit (1-4) picks which slot received the first
     * card, and the four cards then fill the slots in rotation: cardOne, cardTwo, cardThree,
     * bottomUserThrowCardPopup. previousArrayList needs at least 4 entries. previousWinner is an
     * index into that list (0-3), not a slot, so it follows the same rotation. Any other base
     * value draws nothing.
     */
    public void setPreviousCardData(ArrayList<String> previousArrayList, int previousBaseSuit, int previousWinner) {

        // Borders from the previous highlight are cleared first, so only the winner of this trick
        // ends up outlined.
        setnullBorder();
        Logger.Print();
        switch (previousBaseSuit) {
            case 1: {
                Logger.Print();
                cardOne.setImageResource(getDefaultCard(previousArrayList.get(0)));
                // Each card is brought to the front right after it is set, so later cards overlap
                // earlier ones in play order.
                cardOne.bringToFront();
                cardTwo.setImageResource(getDefaultCard(previousArrayList.get(1)));
                cardTwo.bringToFront();
                cardThree.setImageResource(getDefaultCard(previousArrayList.get(2)));
                cardThree.bringToFront();
                bottomUserThrowCardPopup.setImageResource(getDefaultCard(previousArrayList.get(3)));
                bottomUserThrowCardPopup.bringToFront();

                if (previousWinner == 0) {
                    cardOne.setBackgroundResource(R.drawable.card_border);
                } else if (previousWinner == 1) {
                    cardTwo.setBackgroundResource(R.drawable.card_border);
                } else if (previousWinner == 2) {
                    cardThree.setBackgroundResource(R.drawable.card_border);
                } else if (previousWinner == 3) {
                    bottomUserThrowCardPopup.setBackgroundResource(R.drawable.card_border);
                }


                break;

            }
            // The sequence starts at cardTwo and wraps around. List item 3 goes to cardOne, and a
            // winner of 3 outlines cardOne.
            case 2: {
                Logger.Print();
                cardTwo.setImageResource(getDefaultCard(previousArrayList.get(0)));
                cardTwo.bringToFront();
                cardThree.setImageResource(getDefaultCard(previousArrayList.get(1)));
                cardThree.bringToFront();
                bottomUserThrowCardPopup.setImageResource(getDefaultCard(previousArrayList.get(2)));
                bottomUserThrowCardPopup.bringToFront();

                cardOne.setImageResource(getDefaultCard(previousArrayList.get(3)));
                cardOne.bringToFront();


                if (previousWinner == 0) {
                    cardTwo.setBackgroundResource(R.drawable.card_border);
                } else if (previousWinner == 1) {
                    cardThree.setBackgroundResource(R.drawable.card_border);
                } else if (previousWinner == 2) {
                    bottomUserThrowCardPopup.setBackgroundResource(R.drawable.card_border);
                } else if (previousWinner == 3) {
                    cardOne.setBackgroundResource(R.drawable.card_border);
                }


                break;
            }


            case 3: {
                Logger.Print();
                cardThree.setImageResource(getDefaultCard(previousArrayList.get(0)));
                cardThree.bringToFront();
                bottomUserThrowCardPopup.setImageResource(getDefaultCard(previousArrayList.get(1)));
                bottomUserThrowCardPopup.bringToFront();

                cardOne.setImageResource(getDefaultCard(previousArrayList.get(2)));
                cardOne.bringToFront();
                cardTwo.setImageResource(getDefaultCard(previousArrayList.get(3)));
                cardTwo.bringToFront();


                if (previousWinner == 0) {
                    cardThree.setBackgroundResource(R.drawable.card_border);
                } else if (previousWinner == 1) {
                    bottomUserThrowCardPopup.setBackgroundResource(R.drawable.card_border);
                } else if (previousWinner == 2) {
                    cardOne.setBackgroundResource(R.drawable.card_border);
                } else if (previousWinner == 3) {
                    cardTwo.setBackgroundResource(R.drawable.card_border);
                }


                break;
            }


            case 4: {
                Logger.Print();
                bottomUserThrowCardPopup.setImageResource(getDefaultCard(previousArrayList.get(0)));
                bottomUserThrowCardPopup.bringToFront();
                cardOne.setImageResource(getDefaultCard(previousArrayList.get(1)));
                cardOne.bringToFront();
                cardTwo.setImageResource(getDefaultCard(previousArrayList.get(2)));
                cardTwo.bringToFront();
                cardThree.setImageResource(getDefaultCard(previousArrayList.get(3)));
                cardThree.bringToFront();


                if (previousWinner == 0) {
                    bottomUserThrowCardPopup.setBackgroundResource(R.drawable.card_border);
                } else if (previousWinner == 1) {
                    cardOne.setBackgroundResource(R.drawable.card_border);
                } else if (previousWinner == 2) {
                    cardTwo.setBackgroundResource(R.drawable.card_border);
                } else if (previousWinner == 3) {
                    cardThree.setBackgroundResource(R.drawable.card_border);
                }


                break;
            }


            default:


                break;
        }


    }

    /**
     * This picks three distinct avatars for the robot seats out of indices 0-25, so
     * AppData.avatarImages must have at least 26 entries. The retry loops keep drawing until the
     * indices differ.
     */
    public void setRobotData() {
        try {
            avatarIndexOne = random.nextInt(26);
            avatarIndexThree = random.nextInt(26);

            while (avatarIndexThree == avatarIndexOne) {
                avatarIndexThree = random.nextInt(26);
            }
            avatarIndexTwo = random.nextInt(26);
            // avatarIndexTwo must differ from both earlier picks. With 26 choices the loop ends
            // quickly.
            while (avatarIndexThree == avatarIndexTwo || avatarIndexTwo == avatarIndexOne) {
                avatarIndexTwo = random.nextInt(26);
            }


            avatarThree.setImageResource(AppData.avatarImages[avatarIndexThree]);
            avatarOne.setImageResource(AppData.avatarImages[avatarIndexOne]);
            avatarTwo.setImageResource(AppData.avatarImages[avatarIndexTwo]);
            // An empty stored path means no custom picture, so the built-in profile resource is
            // used instead.
            if (PreferenceManager.GetUserPicture().equals("")) {
                bottomUserProfile.setImageResource(PreferenceManager.getProfile_pic());
            } else {

                try {
                    // The file is decoded and scaled to 120x121. If the file is missing or
                    // unreadable, the failure is caught here and the view keeps its previous
                    // image.
                    Bitmap bitmap = BitmapFactory.decodeFile(PreferenceManager
                            .GetUserPicture());
                    Bitmap bitmapReSize = Bitmap.createScaledBitmap(bitmap, 120,
                            121, false);
                    bottomUserProfile.setImageBitmap(bitmapReSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This is the per-player score for solo mode. It uses the same on-screen fields as the team
     * version, so they must also parse as integers here.
     */
    public void setSoloData() {
        Logger.Print();
        partnershipWinnerModel.setBottombid(Integer.parseInt(bidValueText.getText().toString()));
        partnershipWinnerModel.setLeftbid(Integer.parseInt(bottomNameText.getText().toString()));
        partnershipWinnerModel.setTopbid(Integer.parseInt(bidValueView.getText().toString()));
        partnershipWinnerModel.setRightbid(Integer.parseInt(bidText.getText().toString()));

        partnershipWinnerModel.setBotomhath(Integer.parseInt(bottomTricksText.getText().toString()));
        partnershipWinnerModel.setLefthath(Integer.parseInt(bottomScoreText.getText().toString()));
        partnershipWinnerModel.setTophath(Integer.parseInt(leftScoreText.getText().toString()));
        partnershipWinnerModel.setRighthath(Integer.parseInt(eastTopLabel.getText().toString()));
        if (partnershipWinnerModel.getBotomhath() > partnershipWinnerModel.getBottombid()) {
            partnershipWinnerModel.setBottomrbag(partnershipWinnerModel.getBotomhath() - partnershipWinnerModel.getBottombid());
        }
        if (partnershipWinnerModel.getLefthath() > partnershipWinnerModel.getLeftbid()) {
            partnershipWinnerModel.setLeftrbag(partnershipWinnerModel.getLefthath() - partnershipWinnerModel.getLeftbid());
        }
        if (partnershipWinnerModel.getTophath() > partnershipWinnerModel.getTopbid()) {
            partnershipWinnerModel.setToprbag(partnershipWinnerModel.getTophath() - partnershipWinnerModel.getTopbid());
        }
        if (partnershipWinnerModel.getRighthath() > partnershipWinnerModel.getRightbid()) {
            partnershipWinnerModel.setRightrbag(partnershipWinnerModel.getRighthath() - partnershipWinnerModel.getRightbid());
        }
        // These team bag fields are also written in solo mode, but the solo totals below do not
        // read them.
        if (partnershipWinnerModel.getTeamgmade() > partnershipWinnerModel.getTeamgtnid()) {
            partnershipWinnerModel.setTeamGreenRoundBag(partnershipWinnerModel.getTeamgmade() - partnershipWinnerModel.getTeamgtnid());
        }
        if (partnershipWinnerModel.getTeamrmade() > partnershipWinnerModel.getTeamrtbid()) {
            partnershipWinnerModel.setTeamrbag(partnershipWinnerModel.getTeamrmade() - partnershipWinnerModel.getTeamrtbid());
        }

        // nil bonous
        if (nilluser && partnershipWinnerModel.getBotomhath() == 0) {
            partnershipWinnerModel.setBottombonous(50);
        } else if (nilluser && partnershipWinnerModel.getBotomhath() > 0) {

            partnershipWinnerModel.setBottombonous(-50);

            partnershipWinnerModel.setBottomrbag(0);
        }
        if (nillleft && partnershipWinnerModel.getLefthath() == 0) {

            partnershipWinnerModel.setLeftbonous(50);
        } else if (nillleft && partnershipWinnerModel.getLefthath() > 0) {

            partnershipWinnerModel.setLeftbonous(-50);

            partnershipWinnerModel.setLeftrbag(0);
        }
        if (nilltop && partnershipWinnerModel.getTophath() == 0) {

            partnershipWinnerModel.setTopbonous(50);
        } else if (nilltop && partnershipWinnerModel.getTophath() > 0) {

            partnershipWinnerModel.setTopbonous(-50);

            partnershipWinnerModel.setToprbag(0);
        }
        if (nillright && partnershipWinnerModel.getRighthath() == 0) {

            partnershipWinnerModel.setRightbonous(50);
        } else if (nillright && partnershipWinnerModel.getRighthath() > 0) {

            partnershipWinnerModel.setRightbonous(-50);

            partnershipWinnerModel.setRightrbag(0);
        }

        int point = 0;
        // A nil bidder never scores through the made-bid branch, even when tricks ≥ bid. Its base
        // is bid × -10, which is 0 for a bid of 0, so only the ±50 bonus counts. Example: bid 3,
        // took 5, not nil gives 32. Bid 3, took 2 gives -30.
        if (partnershipWinnerModel.getBotomhath() >= partnershipWinnerModel.getBottombid()
                && !nilluser) {
            point = (partnershipWinnerModel.getBottombid() * 10)
                    + (partnershipWinnerModel.getBotomhath() - partnershipWinnerModel
                    .getBottombid());
        } else {
            point = partnershipWinnerModel.getBottombid() * -10;
        }
        point = point + partnershipWinnerModel.getBottombonous();
        partnershipWinnerModel.setPlayeronerpoint(point);

        int player2point = 0;
        if (partnershipWinnerModel.getLefthath() >= partnershipWinnerModel
                .getLeftbid() && !nillleft) {

            player2point = (partnershipWinnerModel.getLeftbid() * 10)
                    + (partnershipWinnerModel.getLefthath() - partnershipWinnerModel
                    .getLeftbid());
        } else {
            player2point = partnershipWinnerModel.getLeftbid() * -10;
        }
        player2point = player2point + partnershipWinnerModel.getLeftbonous();
        partnershipWinnerModel.setPlayertworpoint(player2point);

        int player3point = 0;
        if (partnershipWinnerModel.getTophath() >= partnershipWinnerModel.getTopbid()
                && !nilltop) {
            player3point = (partnershipWinnerModel.getTopbid() * 10)
                    + (partnershipWinnerModel.getTophath() - partnershipWinnerModel
                    .getTopbid());
        } else {
            player3point = partnershipWinnerModel.getTopbid() * -10;
        }
        player3point = player3point + partnershipWinnerModel.getTopbonous();
        partnershipWinnerModel.setPlayerthreerpoint(player3point);

        int player4point = 0;
        if (partnershipWinnerModel.getRighthath() >= partnershipWinnerModel
                .getRightbid()
                && !nillright) {
            player4point = (partnershipWinnerModel.getRightbid() * 10)
                    + (partnershipWinnerModel.getRighthath() - partnershipWinnerModel
                    .getRightbid());
        } else {
            player4point = partnershipWinnerModel.getRightbid() * -10;
        }
        player4point = player4point + partnershipWinnerModel.getRightbonous();
        partnershipWinnerModel.setPlayerfourrpoint(player4point);

        // As in the team version, the first round seeds each seat's totals and later rounds add to
        // the last stored model's per-seat totals.
        if (myData.modelArray.size() == 0) {
            partnershipWinnerModel.setUsertbag(partnershipWinnerModel
                    .getBottomrbag());
            partnershipWinnerModel.setLefttbag(partnershipWinnerModel
                    .getLeftrbag());
            partnershipWinnerModel
                    .setToptbag(partnershipWinnerModel.getToprbag());
            partnershipWinnerModel.setRighttbag(partnershipWinnerModel
                    .getRightrbag());

            partnershipWinnerModel.setUsertpoint(partnershipWinnerModel
                    .getPlayeronerpoint());
            partnershipWinnerModel.setLefttpoint(partnershipWinnerModel
                    .getPlayertworpoint());
            partnershipWinnerModel.setToptpoint(partnershipWinnerModel
                    .getPlayerthreerpoint());
            partnershipWinnerModel.setRighttpoint(partnershipWinnerModel
                    .getPlayerfourrpoint());


        } else {

            partnershipWinnerModel.setUsertbag(partnershipWinnerModel
                    .getBottomrbag()
                    + myData.modelArray.get(myData.modelArray.size() - 1)
                    .getUsertbag());
            partnershipWinnerModel.setLefttbag(partnershipWinnerModel
                    .getLeftrbag()
                    + myData.modelArray.get(myData.modelArray.size() - 1)
                    .getLefttbag());
            partnershipWinnerModel.setToptbag(partnershipWinnerModel
                    .getToprbag()
                    + myData.modelArray.get(myData.modelArray.size() - 1)
                    .getToptbag());
            partnershipWinnerModel.setRighttbag(partnershipWinnerModel
                    .getRightrbag()
                    + myData.modelArray.get(myData.modelArray.size() - 1)
                    .getRighttbag());

            partnershipWinnerModel.setUsertpoint(partnershipWinnerModel
                    .getPlayeronerpoint()
                    + myData.modelArray.get(myData.modelArray.size() - 1)
                    .getUsertpoint());
            partnershipWinnerModel.setLefttpoint(partnershipWinnerModel
                    .getPlayertworpoint()
                    + myData.modelArray.get(myData.modelArray.size() - 1)
                    .getLefttpoint());
            partnershipWinnerModel.setToptpoint(partnershipWinnerModel
                    .getPlayerthreerpoint()
                    + myData.modelArray.get(myData.modelArray.size() - 1)
                    .getToptpoint());
            partnershipWinnerModel.setRighttpoint(partnershipWinnerModel
                    .getPlayerfourrpoint()
                    + myData.modelArray.get(myData.modelArray.size() - 1)
                    .getRighttpoint());
        }

        // The field names do not match the seats: leftRoundScore holds left bags, rightRoundScore
        // holds top bags, and rightUserBags holds right bags. Each feeds the matching seat's 5-bag
        // check below.
        leftRoundScore = partnershipWinnerModel.getLefttbag();
        rightUserBags = partnershipWinnerModel.getRighttbag();
        rightRoundScore = partnershipWinnerModel.getToptbag();
        bottomUserBags = partnershipWinnerModel.getUsertbag();
        // In solo play each seat has its own bag limit of 5 and a -50 penalty. With 7 bags the
        // total becomes 2 carried forward and 50 points are taken off. The subtraction happens
        // after the running total has been copied from the previous round, so the penalty lands on
        // the cumulative score.
        if (bottomUserBags >= 5) {
            Logger.Print();
            bottomUserBags -= 5;
            bottomUserPenalized = true;
            partnershipWinnerModel.setUserpanalty(-50);
            partnershipWinnerModel.setUsertbag(bottomUserBags);

            partnershipWinnerModel
                    .setUsertpoint(partnershipWinnerModel.getUsertpoint() - 50);

        } else if (bottomUserPenalized) {
            Logger.Print();
            partnershipWinnerModel.setUserpanalty(0);
            partnershipWinnerModel.setUsertbag(bottomUserBags % 5);
        } else {
            Logger.Print();
            partnershipWinnerModel.setUserpanalty(0);
        }
        // Two player

        if (leftRoundScore >= 5) {
            leftRoundScore -= 5;
            isLeftTurnDone = true;
            partnershipWinnerModel.setLeftuserpanalty(-50);
            partnershipWinnerModel.setLefttbag(leftRoundScore);
            partnershipWinnerModel
                    .setLefttpoint(partnershipWinnerModel.getLefttpoint() - 50);
        } else if (isLeftTurnDone) {
            partnershipWinnerModel.setLeftuserpanalty(0);
            partnershipWinnerModel.setLefttbag(leftRoundScore % 5);
        } else {
            partnershipWinnerModel.setLeftuserpanalty(0);
        }


        // The top seat's bag check is driven by rightRoundScore, which holds the top seat's total
        // bags.
        if (rightRoundScore >= 5) {
            rightRoundScore -= 5;
            isTopTurnDone = true;
            partnershipWinnerModel.setTopuserpanalty(-50);
            partnershipWinnerModel.setToptbag(rightRoundScore);
            partnershipWinnerModel
                    .setToptpoint(partnershipWinnerModel.getToptpoint() - 50);
        } else if (isTopTurnDone) {
            partnershipWinnerModel.setTopuserpanalty(0);
            partnershipWinnerModel.setToptbag(rightRoundScore % 5);
        } else {
            partnershipWinnerModel.setTopuserpanalty(0);
        }
        // The right seat's bag check is driven by rightUserBags.
        if (rightUserBags >= 5) {
            rightUserBags -= 5;
            isRightTurnDone = true;
            partnershipWinnerModel.setRightuserpanalty(-50);
            partnershipWinnerModel.setRighttbag(rightUserBags);

            partnershipWinnerModel
                    .setRighttpoint(partnershipWinnerModel.getRighttpoint() - 50);


        } else if (isRightTurnDone) {
            partnershipWinnerModel.setRightuserpanalty(0);
            partnershipWinnerModel.setRighttbag(rightUserBags % 5);
        } else {
            partnershipWinnerModel.setRightuserpanalty(0);
        }

        // Appended after all penalties, so the next solo round builds on the adjusted totals.
        myData.modelArray.add(partnershipWinnerModel);

    }

}
