package myscala.wsl.grammar

/* Workflow Specification Language */
class WSL
