package com.selsanex.core.datamodels.requestmodel

/** Body of a login: the library card number (or user name) and the password or PIN. */
data class LoginRequest(val username: String, val password: String)
