package com.seldanex.billiards.dialog.authentication;

// 领奖资格; callers only use its arrival
public class MatchPlayerBonusTokenModel {
}
