/*
 * Defines the alert-type keys for football, rugby and cricket as string constants and groups each
 * sport's keys into a list. Each list holds every constant of its sport exactly once. The football
 * and cricket lists keep declaration order, while the rugby list uses its own order, so code
 * iterating the lists sees that order. Rugby values carry an RU infix, which keeps them distinct
 * from football values with similar words.
 */
@file:JvmName("AlertConstantsKt")

package com.cysanix.notification.tags.core.data.models

const val FOOTBALL_ALERT_GOAL = "goalAlert"
const val FOOTBALL_ALERT_LINEUP = "lineupAlert"
const val FOOTBALL_ALERT_KICKOFF = "kickoffAlert"
const val FOOTBALL_ALERT_YELLOW_CARD = "yellowCardAlert"
const val FOOTBALL_ALERT_RED_CARD = "redCardAlert"
const val FOOTBALL_ALERT_HALF_TIME = "halfTimeAlert"
const val FOOTBALL_ALERT_FULL_TIME = "fullTimeAlert"
const val FOOTBALL_ALERT_STATE = "stateAlert"
const val FOOTBALL_ALERT_BOOKING = "bookingAlert"
const val FOOTBALL_ALERT_MISSED_PENALTY = "missedPenaltyAlert"
const val FOOTBALL_ALERT_CHECKIN_REMINDER = "checkinReminderAlert"
const val FOOTBALL_ALERT_ABANDONED = "abandonedAlert"
const val FOOTBALL_ALERT_POSTPONE = "postponedAlert"

const val RUGBY_ALERT_PENALTY = "penaltyRUAlert"
const val RUGBY_ALERT_LINEUP = "lineUpRUAlert"
const val RUGBY_ALERT_SUBSTITUTION = "substitutionRUAlert"
const val RUGBY_ALERT_BOOKING = "bookingRUAlert"
const val RUGBY_ALERT_TRY = "tryRUAlert"
const val RUGBY_ALERT_PENALTY_TRY = "penaltyTryRUAlert"
const val RUGBY_ALERT_CONVERSION = "conversionRUAlert"
const val RUGBY_ALERT_DROP_GOAL = "dropGoalRUAlert"
const val RUGBY_ALERT_KICKOFF = "kickOffRUAlert"
const val RUGBY_ALERT_STATE = "stateRUAlert"

const val CRICKET_ALERT_WICKET = "wicketAlert"
const val CRICKET_ALERT_RESULTS = "resultAlert"
const val CRICKET_ALERT_SESSIONS = "sessionsAlert"
const val CRICKET_ALERT_TOSS = "tossAlert"

/**
 * Four entries, in declaration order.
 */
val cricketAlertList =
    listOf(
        CRICKET_ALERT_WICKET,
        CRICKET_ALERT_RESULTS,
        CRICKET_ALERT_SESSIONS,
        CRICKET_ALERT_TOSS,
    )

/**
 * Ten entries, with LINEUP, PENALTY_TRY and KICKOFF moved after STATE, so the order differs from
 * declaration.
 */
val rugbyAlertList =
    listOf(
        RUGBY_ALERT_PENALTY,
        RUGBY_ALERT_SUBSTITUTION,
        RUGBY_ALERT_BOOKING,
        RUGBY_ALERT_TRY,
        RUGBY_ALERT_CONVERSION,
        RUGBY_ALERT_DROP_GOAL,
        RUGBY_ALERT_STATE,
        RUGBY_ALERT_LINEUP,
        RUGBY_ALERT_PENALTY_TRY,
        RUGBY_ALERT_KICKOFF,
    )

/**
 * Thirteen entries, in declaration order.
 */
val footBallAlertList =
    listOf(
        FOOTBALL_ALERT_GOAL,
        FOOTBALL_ALERT_LINEUP,
        FOOTBALL_ALERT_KICKOFF,
        FOOTBALL_ALERT_YELLOW_CARD,
        FOOTBALL_ALERT_RED_CARD,
        FOOTBALL_ALERT_HALF_TIME,
        FOOTBALL_ALERT_FULL_TIME,
        FOOTBALL_ALERT_STATE,
        FOOTBALL_ALERT_BOOKING,
        FOOTBALL_ALERT_MISSED_PENALTY,
        FOOTBALL_ALERT_CHECKIN_REMINDER,
        FOOTBALL_ALERT_ABANDONED,
        FOOTBALL_ALERT_POSTPONE,
    )
