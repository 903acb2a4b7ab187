/*
 * Holds 48 int values for a partnership result: team figures for green and red, figures for the
 * top, left, right and bottom seats, round points for four numbered players, and three user
 * fields. Each field has one getter and one setter that read or write it directly. There are no
 * checks, no derived values and no links between fields, so whoever fills an instance must keep
 * related values consistent. Every field is 0 until set.
 */
package com.dalrenex.spades;

/**
 * Declares no constructor, equals or hashCode, so instances start zero-filled and compare by
 * identity.
 */
public class PartnershipWinnermodel {

    /**
     * Green team fields, with teamrmade mixed in and teamgrpoint further down. Several are exposed
     * under longer accessor names, such as teamgpanalty through getTeamGreenPanalty and teamgtbag
     * through getTeamGreenTotalBag, so a search by accessor name will not find the field.
     */
    private int teamgmade;
    private int teamrmade;
    private int teamgbonous;
    private int teamgtbid;
    private int teamgpanalty;
    private int teamgtpoint;
    private int teamgrbag;
    private int teamgtbag;
    /**
     * Top seat block of six values, with topbid declared further down; the left and right blocks
     * repeat the same suffixes.
     */
    private int topuserpanalty;
    private int toptpoint;
    private int toprbag;
    private int toptbag;
    private int tophath;
    private int topbonous;
    /**
     * Red team fields, with teamrmade and teamrrpoint declared elsewhere. teamrbag keeps the short
     * accessor pair getTeamrbag and setTeamrbag, while teamrtbag is reached through
     * getTeamRedTotalBag.
     */
    private int teamrpanalty;
    private int teamrtpoint;
    private int teamrbag;
    private int teamrtbag;
    private int teamrtbid;
    private int teamrbonous;
    private int leftuserpanalty;
    private int lefttpoint;
    private int leftrbag;
    private int lefttbag;
    private int lefthath;
    private int leftbonous;
    /**
     * The bottom seat has four fields: this one, bottombonous, bottomhath and bottombid. Unlike
     * the other three seats, it has no tpoint, tbag or userpanalty field.
     */
    private int bottomrbag;
    private int bottombonous;
    private int rightuserpanalty;
    private int righttpoint;
    private int rightrbag;
    private int righttbag;
    private int righthath;
    private int rightbonous;
    private int bottomhath;
    /**
     * Bids for all four seats are declared together here, apart from each seat's other fields.
     */
    private int bottombid;
    private int leftbid;
    private int rightbid;
    private int topbid;
    /**
     * Team round points, exposed as getTeamGreenRoundPoint and getTeamRedRoundPoint.
     */
    private int teamgrpoint;
    private int teamrrpoint;
    /**
     * Round points kept by player number rather than by seat; nothing in this class ties a player
     * number to a seat.
     */
    private int playeronerpoint;
    private int playertworpoint;
    private int playerthreerpoint;
    private int playerfourrpoint;
    /**
     * Three user fields with no seat prefix, held apart from the bottom block.
     */
    private int usertpoint;
    private int usertbag;
    private int userpanalty;


    /**
     * Getters return the stored value unchanged. Because every field defaults to 0, a reader
     * cannot tell an unset value from a stored 0.
     */
    public int getBottomhath() {
        return bottomhath;
    }

    public int getBottombid() {
        return bottombid;
    }

    public int getBottombonous() {
        return bottombonous;
    }

    public int getBottomrbag() {
        return bottomrbag;
    }

    public int getLeftbid() {
        return leftbid;
    }

    public int getLeftbonous() {
        return leftbonous;
    }

    public int getLefthath() {
        return lefthath;
    }

    public int getLeftrbag() {
        return leftrbag;
    }

    public int getLefttbag() {
        return lefttbag;
    }

    public int getLefttpoint() {
        return lefttpoint;
    }

    public int getLeftuserpanalty() {
        return leftuserpanalty;
    }

    public int getPlayerfourrpoint() {
        return playerfourrpoint;
    }

    public int getPlayeronerpoint() {
        return playeronerpoint;
    }

    public int getPlayerthreerpoint() {
        return playerthreerpoint;
    }

    public int getPlayertworpoint() {
        return playertworpoint;
    }

    public int getRightbid() {
        return rightbid;
    }

    public int getRightbonous() {
        return rightbonous;
    }

    public int getRighthath() {
        return righthath;
    }

    public int getRightrbag() {
        return rightrbag;
    }

    public int getRighttbag() {
        return righttbag;
    }

    public int getRighttpoint() {
        return righttpoint;
    }

    public int getRightuserpanalty() {
        return rightuserpanalty;
    }

    /**
     * Returns teamgpanalty; as with the other TeamGreen and TeamRed accessors, the accessor name
     * differs from the field name.
     */
    public int getTeamGreenPanalty() {
        return teamgpanalty;
    }

    public int getTeamGreenRoundBag() {
        return teamgrbag;
    }

    public int getTeamGreenRoundPoint() {
        return teamgrpoint;
    }

    public int getTeamGreenTotalBag() {
        return teamgtbag;
    }

    public int getTeamGreenTotalPoint() {
        return teamgtpoint;
    }

    public int getTeamRedPanalty() {
        return teamrpanalty;
    }

    public int getTeamRedRoundPoint() {
        return teamrrpoint;
    }

    public int getTeamRedTotalBag() {
        return teamrtbag;
    }

    public int getTeamRedTotalPoint() {
        return teamrtpoint;
    }

    /**
     * The short-named team getters map one-to-one to fields of the same name.
     */
    public int getTeamgbonous() {
        return teamgbonous;
    }

    public int getTeamgmade() {
        return teamgmade;
    }

    public int getTeamgtbid() {
        return teamgtbid;
    }

    public int getTeamrbag() {
        return teamrbag;
    }

    public int getTeamrbonous() {
        return teamrbonous;
    }

    public int getTeamrmade() {
        return teamrmade;
    }

    public int getTeamrtbid() {
        return teamrtbid;
    }

    public int getTopbid() {
        return topbid;
    }

    public int getTopbonous() {
        return topbonous;
    }

    public int getTophath() {
        return tophath;
    }

    public int getToprbag() {
        return toprbag;
    }

    public int getToptbag() {
        return toptbag;
    }

    public int getToptpoint() {
        return toptpoint;
    }

    public int getTopuserpanalty() {
        return topuserpanalty;
    }

    public int getUserpanalty() {
        return userpanalty;
    }

    public int getUsertbag() {
        return usertbag;
    }

    public int getUsertpoint() {
        return usertpoint;
    }

    /**
     * Setters store any int, including negatives, and change no other field. For example,
     * setTopbid(3) followed by setLeftbid(4) leaves teamgtbid and teamrtbid at their previous
     * values, so the caller must compute and set team totals.
     */
    public void setBottomhath(int bottomhath) {
        this.bottomhath = bottomhath;
    }

    public void setBottombid(int bottombid) {
        this.bottombid = bottombid;
    }

    public void setBottombonous(int bottombonous) {
        this.bottombonous = bottombonous;
    }

    public void setBottomrbag(int bottomrbag) {
        this.bottomrbag = bottomrbag;
    }

    public void setLeftbid(int leftbid) {
        this.leftbid = leftbid;
    }

    public void setLeftbonous(int leftbonous) {
        this.leftbonous = leftbonous;
    }

    public void setLefthath(int lefthath) {
        this.lefthath = lefthath;
    }

    public void setLeftrbag(int leftrbag) {
        this.leftrbag = leftrbag;
    }

    public void setLefttbag(int lefttbag) {
        this.lefttbag = lefttbag;
    }

    public void setLefttpoint(int lefttpoint) {
        this.lefttpoint = lefttpoint;
    }

    public void setLeftuserpanalty(int leftuserpanalty) {
        this.leftuserpanalty = leftuserpanalty;
    }

    public void setPlayerfourrpoint(int playerfourrpoint) {
        this.playerfourrpoint = playerfourrpoint;
    }

    public void setPlayeronerpoint(int playeronerpoint) {
        this.playeronerpoint = playeronerpoint;
    }

    public void setPlayerthreerpoint(int playerthreerpoint) {
        this.playerthreerpoint = playerthreerpoint;
    }

    public void setPlayertworpoint(int playertworpoint) {
        this.playertworpoint = playertworpoint;
    }

    public void setRightbid(int rightbid) {
        this.rightbid = rightbid;
    }

    public void setRightbonous(int rightbonous) {
        this.rightbonous = rightbonous;
    }

    public void setRighthath(int righthath) {
        this.righthath = righthath;
    }

    public void setRightrbag(int rightrbag) {
        this.rightrbag = rightrbag;
    }

    public void setRighttbag(int righttbag) {
        this.righttbag = righttbag;
    }

    public void setRighttpoint(int righttpoint) {
        this.righttpoint = righttpoint;
    }

    public void setRightuserpanalty(int rightuserpanalty) {
        this.rightuserpanalty = rightuserpanalty;
    }

    /**
     * Writes teamgpanalty, which is reached only through this accessor pair.
     */
    public void setTeamGreenPanalty(int teamgpanalty) {
        this.teamgpanalty = teamgpanalty;
    }

    public void setTeamGreenRoundBag(int teamgrbag) {
        this.teamgrbag = teamgrbag;
    }

    public void setTeamGreenRoundPoint(int teamgrpoint) {
        this.teamgrpoint = teamgrpoint;
    }

    public void setTeamGreenTotalBag(int teamgtbag) {
        this.teamgtbag = teamgtbag;
    }

    public void setTeamGreenTotalPoint(int teamgtpoint) {
        this.teamgtpoint = teamgtpoint;
    }

    public void setTeamRedPanalty(int teamrpanalty) {
        this.teamrpanalty = teamrpanalty;
    }

    public void setTeamRedRoundPoint(int teamrrpoint) {
        this.teamrrpoint = teamrrpoint;
    }

    public void setTeamRedTotalBag(int teamrtbag) {
        this.teamrtbag = teamrtbag;
    }

    public void setTeamRedTotalPoint(int teamrtpoint) {
        this.teamrtpoint = teamrtpoint;
    }

    /**
     * Like every setter here, this overwrites the value rather than adding to it. To build a
     * running figure, read the value, add to it, then set the result.
     */
    public void setTeamgbonous(int teamgbonous) {
        this.teamgbonous = teamgbonous;
    }

    public void setTeamgmade(int teamgmade) {
        this.teamgmade = teamgmade;
    }

    public void setTeamgtbid(int teamgtbid) {
        this.teamgtbid = teamgtbid;
    }

    public void setTeamrbag(int teamrbag) {
        this.teamrbag = teamrbag;
    }

    public void setTeamrbonous(int teamrbonous) {
        this.teamrbonous = teamrbonous;
    }

    public void setTeamrmade(int teamrmade) {
        this.teamrmade = teamrmade;
    }

    public void setTeamrtbid(int teamrtbid) {
        this.teamrtbid = teamrtbid;
    }

    public void setTopbid(int topbid) {
        this.topbid = topbid;
    }

    public void setTopbonous(int topbonous) {
        this.topbonous = topbonous;
    }

    public void setTophath(int tophath) {
        this.tophath = tophath;
    }

    public void setToprbag(int toprbag) {
        this.toprbag = toprbag;
    }

    public void setToptbag(int toptbag) {
        this.toptbag = toptbag;
    }

    public void setToptpoint(int toptpoint) {
        this.toptpoint = toptpoint;
    }

    public void setTopuserpanalty(int topuserpanalty) {
        this.topuserpanalty = topuserpanalty;
    }

    /**
     * The three user setters write standalone fields; nothing here copies them into the seat or
     * team values.
     */
    public void setUserpanalty(int userpanalty) {
        this.userpanalty = userpanalty;
    }

    public void setUsertbag(int usertbag) {
        this.usertbag = usertbag;
    }

    public void setUsertpoint(int usertpoint) {
        this.usertpoint = usertpoint;
    }
}
