package app.continuations
