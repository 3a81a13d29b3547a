/*
 * Declares WfF in package br.cefet_rj.eic, an empty class with no members or constructor
 * parameters.
 */
package br.cefet_rj.eic

class WfF
