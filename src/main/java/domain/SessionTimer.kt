package domain

typealias SessionTimer = utils.SessionTimer
