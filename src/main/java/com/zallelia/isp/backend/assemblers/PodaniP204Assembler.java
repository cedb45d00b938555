/*
 * Copies the fields of a P204 submission between its persistence object (PodaniP204POJO) and its
 * transfer object (PodaniP204TO). Each method writes field by field through setters into a
 * destination the caller supplies, and none returns a value. The two methods that read a POJO
 * convert the nested submitter organization into a new OrganizaceTO through
 * RegisterAssembler.simpleTo. The methods that read a TO leave the destination's id, ico and
 * submitter untouched.
 */
package com.zallelia.isp.backend.assemblers;

import com.zallelia.isp.pojo.PodaniP204POJO;
import com.zallelia.isp.to.OrganizaceTO;
import com.zallelia.isp.to.PodaniP204TO;

public class PodaniP204Assembler  {

    public static void copyToData(PodaniP204POJO source, PodaniP204TO destination) {
        destination.setCreated(source.getCreated());
        destination.setIco(source.getIco());
        destination.setId(source.getId());
        destination.setMzdbo(source.getMzdbo());
        destination.setMzdon(source.getMzdon());
        destination.setMzdpo(source.getMzdpo());
        destination.setMzdbo(source.getMzdbo());
        destination.setOdprh(source.getOdprh());
        destination.setPepze(source.getPepze());
        destination.setPepzp(source.getPepzp());
        destination.setPeriod(source.getPeriod());
        OrganizaceTO oto = new OrganizaceTO();
        // RegisterAssembler.simpleTo reads the organization's getters with no null check, so the
        // source's predkladatel must be non-null. It also converts the organization's kampan and,
        // when one is set, its certificate.
        RegisterAssembler.simpleTo(source.getPredkladatel(), oto);
        destination.setPredkladatel(oto);
        destination.setStatus(source.getStatus());
        destination.setNace(source.getNace());
        destination.setCsum(source.getCsum());
        destination.setNote(source.getNote());
        destination.setUpdated(source.getUpdated());
        destination.setUpdatedBy(source.getUpdatedBy());
    }
    /**
     * Copies the values back into the persistent object. The destination keeps its own id, ico,
     * created and predkladatel, because none of them is set here.
     */
    public static void copyToData(PodaniP204TO source, PodaniP204POJO destination) {

        destination.setMzdbo(source.getMzdbo());
        destination.setMzdon(source.getMzdon());
        destination.setMzdpo(source.getMzdpo());
        destination.setMzdbo(source.getMzdbo());
        destination.setOdprh(source.getOdprh());
        destination.setPepze(source.getPepze());
        destination.setPepzp(source.getPepzp());
        destination.setPeriod(source.getPeriod());
        destination.setNace(source.getNace());
        destination.setCsum(source.getCsum());
        destination.setNote(source.getNote());
        destination.setStatus(source.getStatus());
        destination.setUpdated(source.getUpdated());
        destination.setUpdatedBy(source.getUpdatedBy());

    }
    /**
     * Copies the same fields as the TO-to-POJO method plus created, so the destination TO keeps
     * its own id, ico and predkladatel.
     */
    public static void copyToData(PodaniP204TO source, PodaniP204TO destination) {

        destination.setCreated(source.getCreated());
        destination.setUpdated(source.getUpdated());
        destination.setUpdatedBy(source.getUpdatedBy());
        destination.setNace(source.getNace());
        destination.setCsum(source.getCsum());
        destination.setPeriod(source.getPeriod());
        destination.setPepze(source.getPepze());
        destination.setPepzp(source.getPepzp());
        destination.setMzdbo(source.getMzdbo());
        destination.setMzdpo(source.getMzdpo());
        destination.setMzdon(source.getMzdon());
        destination.setOdprh(source.getOdprh());
        destination.setNote(source.getNote());
        destination.setStatus(source.getStatus());
    }

    /**
     * Sets the same fields as the POJO-to-TO copyToData, in a different order. The submitter TO is
     * filled before it is attached to the destination.
     */
    public static void simpleTO(PodaniP204POJO pojo, PodaniP204TO to) {

        to.setId(pojo.getId());
        to.setIco(pojo.getIco());
        OrganizaceTO predkladatel = new OrganizaceTO();
        RegisterAssembler.simpleTo(pojo.getPredkladatel(), predkladatel);
        to.setNace(pojo.getNace());
        to.setCsum(pojo.getCsum());
        to.setPeriod(pojo.getPeriod());
        to.setPredkladatel(predkladatel);
        to.setCreated(pojo.getCreated());
        to.setUpdated(pojo.getUpdated());
        to.setUpdatedBy(pojo.getUpdatedBy());
        to.setPepze(pojo.getPepze());
        to.setPepzp(pojo.getPepzp());
        to.setMzdbo(pojo.getMzdbo());
        to.setMzdpo(pojo.getMzdpo());
        to.setMzdon(pojo.getMzdon());
        to.setOdprh(pojo.getOdprh());
        to.setNote(pojo.getNote());
        to.setStatus(pojo.getStatus());
    }

}
