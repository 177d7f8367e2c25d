package app.quamerex
